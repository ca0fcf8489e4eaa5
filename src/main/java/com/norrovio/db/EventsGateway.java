/*
 * Maps Event objects to and from rows of the events table for the shared gateway base class.
 * Details are stored as JSON text and the event type by its enum name. Reading a row back
 * therefore goes through unmarshallMap and EventType.valueOf.
 */
package com.norrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrovio.model.AbstractEvent;
import com.norrovio.model.Event;
import com.norrovio.net.JsonTools;

public class EventsGateway extends AbstractEventsGateway {

    public EventsGateway(Context context) {
        super(context);
    }

    @Override
    protected String getTable() {
        return AmDatabase.EVENTS;
    }

    @Override
    protected ContentValues toValues(AbstractEvent abstractEvent) {
        Event event = (Event) abstractEvent;
        ContentValues values = new ContentValues();
        values.put("simple_id", event.getSimpleId());
        values.put("time_zone", event.getTimeZone());
        values.put("timestamp", event.getTimestamp());
        values.put("elapsed_time", event.getElapsedTime());
        values.put("details", JsonTools.marshallMap(event.getDetails()));
        // The type is stored as the constant's name, so renaming an EventType constant makes
        // valueOf fail on rows already queued.
        values.put("event_type", event.getEventType().name());
        values.put("step", event.getStep());
        values.put("referrer", event.getReferrer());
        return values;
    }

    @Override
    protected AbstractEvent fromCursor(Cursor c) {
        // valueOf throws IllegalArgumentException for a type name that has no matching constant,
        // and getColumnIndexOrThrow throws when a column is absent.
        return new Event(c.getString(c.getColumnIndexOrThrow("simple_id")), c.getString(c.getColumnIndexOrThrow("time_zone")),
                c.getLong(c.getColumnIndexOrThrow("timestamp")), c.getLong(c.getColumnIndexOrThrow("elapsed_time")),
                JsonTools.unmarshallMap(c.getString(c.getColumnIndexOrThrow("details"))),
                Event.EventType.valueOf(c.getString(c.getColumnIndexOrThrow("event_type"))),
                c.getInt(c.getColumnIndexOrThrow("step")), c.getString(c.getColumnIndexOrThrow("referrer")));
    }
}
