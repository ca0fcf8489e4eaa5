/*
 * Carries a user-defined event with a type, a timestamp, a timezone and a string map of details,
 * and turns it into a JSON object for batch sending. The four-argument constructor also sets the
 * inherited url to the custom-event tracking path; the no-argument constructor does not touch url
 * and leaves every field null.
 */
package com.norrovio.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends AbstractEvent {
    private static final String CUSTOM_EVENT_TYPE = "customEventType";
    private static final String PARAMS = "details";
    private static final String TIMESTAMP = "timestamp";
    private static final String TIMEZONE = "timezone";
    private String eventType;
    private Long id;
    /**
     * Sent under the key "details", not "params".
     */
    private Map<String, String> params;
    private Long timestamp;
    private String timezone;

    public CustomEvent() {
    }

    public String getEventType() {
        return this.eventType;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public JSONObject toBatchJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(TIMESTAMP, this.timestamp);
        JSONObject paramsJson = new JSONObject();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            paramsJson.put(entry.getKey(), entry.getValue());
        }
        json.put(PARAMS, paramsJson);
        json.put(CUSTOM_EVENT_TYPE, this.eventType);
        json.put(TIMEZONE, this.timezone);
        return json;
    }

    @Override
    public String toString() {
        return "CustomEvent{id=" + this.id + ", timestamp=" + this.timestamp + ", params=" + this.params + ", eventType='" + this.eventType + '\'' + ", timezone='" + this.timezone + '\'' + '}';
    }

    /**
     * Parameter names match the JSON keys the batch form writes, while the fields they fill use
     * other names.
     */
    public CustomEvent(Long timestamp, Map<String, String> details, String customEventType, String timezone) {
        this.timestamp = timestamp;
        this.params = details;
        this.eventType = customEventType;
        this.timezone = timezone;
        this.url = "/tracking/customEvent.json";
    }
}
