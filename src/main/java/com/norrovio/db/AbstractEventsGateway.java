/*
 * Subclasses supply the table name and the conversion between events and rows, and this class does
 * the SQLite work. Events are inserted one at a time, read back in ascending id order with their
 * ids set, and deleted in batches.
 */
package com.norrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrovio.model.AbstractEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores events of one kind in the local queue, reads them in the order they came and deletes sent batches.
 */
public abstract class AbstractEventsGateway {
    private final AmDatabase database;

    protected AbstractEventsGateway(Context context) {
        database = AmDatabase.getInstance(context);
    }

    protected abstract String getTable();

    protected abstract ContentValues toValues(AbstractEvent event);

    protected abstract AbstractEvent fromCursor(Cursor cursor);

    public void persist(AbstractEvent event) {
        // Writes the row id that insert returns back onto the event; Android's insert returns -1
        // when the row was not added.
        event.setId(database.getWritableDatabase().insert(getTable(), null, toValues(event)));
    }

    public List<AbstractEvent> getAllEvents() {
        List<AbstractEvent> events = new ArrayList<>();
        // Ordering by id returns events in insertion order. getColumnIndexOrThrow fails if the
        // table has no id column.
        try (Cursor cursor = database.getReadableDatabase().query(getTable(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                AbstractEvent event = fromCursor(cursor);
                event.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                events.add(event);
            }
        }
        return events;
    }

    public void batchDelete(List<AbstractEvent> events) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Wraps all the deletes in one transaction. If any delete throws, endTransaction rolls
        // them all back, and an empty list commits with nothing deleted.
        db.beginTransaction();
        try {
            for (AbstractEvent event : events) {
                db.delete(getTable(), "id = ?", new String[]{String.valueOf(event.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
