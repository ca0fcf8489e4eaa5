package com.norrovio.lib;

import android.content.Context;

import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.model.AbstractEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of one batch sync: the device's uuid and the events of the given class.
 */
public class BatchJsonFactory {

    public static <T> String createJson(Context context, List<AbstractEvent> rows, Class<T> eventClass) throws JSONException {
        JSONArray events = new JSONArray();
        for (AbstractEvent row : rows) {
            if (eventClass.isInstance(row)) {
                events.put(row.toBatchJsonObject());
            }
        }
        JSONObject json = new JSONObject();
        json.put("uuid", new PreferencesGateway(context).getAmUuid());
        json.put("events", events);
        return json.toString();
    }
}
