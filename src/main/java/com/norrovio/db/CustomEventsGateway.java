/*
 * Maps custom events to and from rows of the custom_events table for the shared gateway base
 * class. toValues writes the parameter map into the details column as JSON text. fromCursor
 * rebuilds a CustomEvent from the same four columns.
 */
package com.norrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrovio.model.AbstractEvent;
import com.norrovio.model.CustomEvent;
import com.norrovio.net.JsonTools;

public class CustomEventsGateway extends AbstractEventsGateway {

    public CustomEventsGateway(Context context) {
        super(context);
    }

    @Override
    protected String getTable() {
        return AmDatabase.CUSTOM_EVENTS;
    }

    @Override
    protected ContentValues toValues(AbstractEvent abstractEvent) {
        // Only a CustomEvent can pass through this gateway; any other AbstractEvent throws
        // ClassCastException here.
        CustomEvent event = (CustomEvent) abstractEvent;
        ContentValues values = new ContentValues();
        values.put("timestamp", event.getTimestamp());
        values.put("details", JsonTools.marshallMap(event.getParams()));
        values.put("event_type", event.getEventType());
        values.put("time_zone", event.getTimezone());
        return values;
    }

    @Override
    protected AbstractEvent fromCursor(Cursor c) {
        // The arguments run timestamp, params, event type, time zone. getColumnIndexOrThrow throws
        // IllegalArgumentException when a column is missing.
        return new CustomEvent(c.getLong(c.getColumnIndexOrThrow("timestamp")),
                JsonTools.unmarshallMap(c.getString(c.getColumnIndexOrThrow("details"))),
                c.getString(c.getColumnIndexOrThrow("event_type")), c.getString(c.getColumnIndexOrThrow("time_zone")));
    }
}
