package com.norrovio.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event kept in the local queue until a batch sync sends it.
 */
public abstract class AbstractEvent {
    protected Long id;
    protected String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public abstract JSONObject toBatchJsonObject() throws JSONException;
}
