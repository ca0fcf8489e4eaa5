/*
 * Writes a single Event to the database on an AsyncTask background thread. The EventsGateway is
 * created in the constructor, and doInBackground persists the stored event and returns null.
 */
package com.norrovio.lib;

import android.content.Context;
import android.os.AsyncTask;

import com.norrovio.db.EventsGateway;
import com.norrovio.model.Event;

/**
 * Takes events from {@link AmMonitoring} and stores it in database
 */
public class SyncEvent extends AsyncTask<Void, Void, Void> {

    private EventsGateway eventsGateway;
    private Event event;

    public SyncEvent(Context context, Event event) {
        eventsGateway = new EventsGateway(context);
        this.event = event;
    }

    public void execute() {
    }

    @Override
    public Void doInBackground(Void... voids) {
        eventsGateway.persist(event);
        return null;
    }
}
