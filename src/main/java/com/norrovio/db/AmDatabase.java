/*
 * Creates the SQLite database that holds events until they are sent, with one table for Event rows
 * and one for CustomEvent rows. The gateways return these table names. One helper is kept per
 * application context and is rebuilt only when a different application context is passed.
 */
package com.norrovio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local queue of events waiting for the next batch sync.
 */
class AmDatabase extends SQLiteOpenHelper {
    static final String EVENTS = "events";
    static final String CUSTOM_EVENTS = "custom_events";
    private static AmDatabase instance;
    private final Context context;

    private AmDatabase(Context context) {
        // Version 1 with no cursor factory, so onCreate runs only when the database file does not
        // exist yet.
        super(context, "com.norrovio.lib.db", null, 1);
        this.context = context;
    }

    /**
     * One helper per application context, so all gateways share one connection.
     */
    static synchronized AmDatabase getInstance(Context context) {
        // The stored application context is compared by reference, so an activity of the same app
        // reuses the existing helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AmDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match the keys that the gateways use in toValues and fromCursor, which
        // look up columns by name.
        db.execSQL("CREATE TABLE " + EVENTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, simple_id TEXT, time_zone TEXT,"
                + " timestamp INTEGER, elapsed_time INTEGER, details TEXT, event_type TEXT, step INTEGER, referrer TEXT)");
        db.execSQL("CREATE TABLE " + CUSTOM_EVENTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER,"
                + " details TEXT, event_type TEXT, time_zone TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
