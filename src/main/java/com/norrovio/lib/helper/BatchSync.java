/*
 * Uploads locally stored events to the server in batches. doInBackground returns early when the
 * device is offline or has no uuid. It then sends plain events followed by custom events, each
 * through sendEvents. sendEvents loads every row from a gateway, chops the rows into lists of 50,
 * and posts each list as a "data" parameter built by BatchJsonFactory. A batch is deleted only
 * after a 200 response, so failed batches stay for a later run. The result is always null, and the
 * Request arguments are ignored.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.db.AbstractEventsGateway;
import com.norrovio.db.CustomEventsGateway;
import com.norrovio.db.EventsGateway;
import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.BatchJsonFactory;
import com.norrovio.model.AbstractEvent;
import com.norrovio.model.CustomEvent;
import com.norrovio.model.Event;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.norrovio.net.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * AsyncTask for sending data to server response - request
 */

public class BatchSync extends AsyncTask<Request, Void, Response> {

    private final Context context;
    private PreferencesGateway preferencesGateway;
    private CustomEventsGateway customEventsGateway;
    private EventsGateway eventsGateway;

    public BatchSync(Context context) {
        this.context = context;
        this.eventsGateway = new EventsGateway(context);
        this.customEventsGateway = new CustomEventsGateway(context);
        preferencesGateway = new PreferencesGateway(context);
    }

    /**
     * @return consecutive parts of the list, each with at most L elements
     */
    public static <T> List<List<T>> chopped(List<T> list, final int L) {
        List<List<T>> parts = new ArrayList<>();
        final int N = list.size();
        for (int i = 0; i < N; i += L) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(N, i + L))));
        }
        return parts;
    }

    @Override
    public Response doInBackground(Request... params) {
        try {
            // Without a uuid or a connection, nothing is sent or deleted.
            if (!SyncTools.isOnline(context) || !StringTools.hasLength(preferencesGateway.getAmUuid())) {
                return null;
            }

            // Plain events go first. An exception here skips the custom events, because both calls
            // share one try block.
            sendEvents(eventsGateway, "/tracking/batchSync.json", Event.class, Request.RequestType.EVENTS_BATCH);

            sendEvents(customEventsGateway, "/tracking/batchSyncCustomEvents.json", CustomEvent.class, Request.RequestType.CUSTOM_EVENTS_BATCH);

        } catch (Exception e) {
            Log.d("NorroVio", new StringBuilder().append("Exception occured during batch event sync").append(e.toString()).toString());
        }

        return null;
    }

    /**
     * A non-200 batch is logged and the loop moves on to the next batch. An IOException or
     * JSONException from the post propagates and stops the remaining batches.
     */
    private <T> void sendEvents(AbstractEventsGateway eventGateway, final String syncPath, Class<T> eventClass, Request.RequestType requestType) throws JSONException, IOException {
        AmAppConfig appConfig = new AmAppConfig(context);
        // All rows are loaded into memory at once before chopping.
        List<List<AbstractEvent>> eventsPartition = chopped(eventGateway.getAllEvents(), 50);

        for (List<AbstractEvent> events : eventsPartition) {
            Request request = createSyncRequest(appConfig.getEndpoint() + syncPath, context, events, eventClass, requestType);
            Response response = AmNetUtils.post(request);
            if (response.status == 200) {
                eventGateway.batchDelete(events);
            } else {
                Log.d("NorroVio", new StringBuilder().append("Server responded with status ").append(response.status).append(" batch failed").toString());
            }
        }
    }

    /**
     * Wraps the batch JSON in a single "data" form parameter of a POST request tagged with the
     * given request type.
     */
    private static <T> Request createSyncRequest(String path, Context context, List<AbstractEvent> rows, Class<T> eventClass, Request.RequestType requestType)
            throws JSONException, MalformedURLException {
        List<Pair> params = new ArrayList<Pair>();
        String json = BatchJsonFactory.<T>createJson(context, rows, eventClass);
        params.add(new Pair("data", json));
        return new Request("POST", path, null, requestType, params);
    }
}
