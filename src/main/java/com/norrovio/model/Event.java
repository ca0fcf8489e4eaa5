/*
 * Describes a tracked event of one of the fixed EventType kinds, with a simpleId, timezone,
 * timestamp, elapsed time, string details, a step number and a referrer, and serializes it for
 * batch sending. The eight-argument constructor also sets the inherited url to the event tracking
 * path, so only events built through it carry that path; the no-argument constructor leaves every
 * object field null and step at 0.
 */
package com.norrovio.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends AbstractEvent {
    private static final String DETAILS = "details";
    private static final String ELAPSED_TIME = "elapsedTime";
    private static final String EVENT_REFERRER = "referrer";
    private static final String EVENT_STEP = "step";
    private static final String EVENT_TYPE = "eventType";
    private static final String SIMPLE_ID = "simpleId";
    private static final String TIMESTAMP = "timestamp";
    private static final String TIMEZONE = "timezone";
    private Map<String, String> details;
    private Long elapsedTime;
    private EventType eventType;
    private String referrer;
    private String simpleId;
    /**
     * Primitive, so it defaults to 0 and is always written to the batch JSON.
     */
    private int step;
    /**
     * Stored as timeZone but sent under the key "timezone".
     */
    private String timeZone;
    private Long timestamp;

    public Event() {
    }

    public Map<String, String> getDetails() {
        return this.details;
    }

    public Long getElapsedTime() {
        return this.elapsedTime;
    }

    public EventType getEventType() {
        return this.eventType;
    }

    public String getReferrer() {
        return this.referrer;
    }

    public String getSimpleId() {
        return this.simpleId;
    }

    public int getStep() {
        return this.step;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public void setElapsedTime(Long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toBatchJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(SIMPLE_ID, this.simpleId);
        json.put(TIMESTAMP, this.timestamp);
        json.put(ELAPSED_TIME, this.elapsedTime);
        json.put(TIMEZONE, this.timeZone);
        // Copies details entry by entry into a fresh nested object; a null details map throws
        // NullPointerException here.
        JSONObject detailsJson = new JSONObject();
        for (Map.Entry<String, String> entry : this.details.entrySet()) {
            detailsJson.put(entry.getKey(), entry.getValue());
        }
        json.put(DETAILS, detailsJson);
        json.put(EVENT_TYPE, this.eventType.name());
        json.put(EVENT_STEP, this.step);
        json.put(EVENT_REFERRER, this.referrer);
        return json;
    }

    @Override
    public String toString() {
        return "Event{simpleId='" + this.simpleId + '\'' + ", timeZone='" + this.timeZone + '\'' + ", timestamp=" + this.timestamp + ", elapsedTime=" + this.elapsedTime + ", details=" + this.details + ", eventType=" + this.eventType + ", step=" + this.step + ", referrer='" + this.referrer + '\'' + '}';
    }

    public Event(String simpleId, String timeZone, Long timestamp, Long elapsedTime, Map<String, String> details, EventType eventType, int step, String referrer) {
        this.simpleId = simpleId;
        this.timeZone = timeZone;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
        this.details = details;
        this.eventType = eventType;
        this.step = step;
        this.referrer = referrer;
        this.url = "/tracking/event.gif";
    }

    /**
     * Serialized by constant name, so renaming a constant changes the value sent under eventType.
     */
    public enum EventType {
        START,
        END,
        CLICKED,
        LAUNCH,
        PUSH_CALLBACK,
        INAPP_CALLBACK,
        BEACON_EVENT
    }
}
