/*
 * A JobIntentService whose work only checks connectivity. When connected, it broadcasts to
 * PeriodicSyncIntent so the periodic sync runs. When offline, it logs and drops the work without
 * retrying. The contents of the received Intent are never read.
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.norrovio.lib.periodic.PeriodicSyncIntent;

/**
 * Service for posting events to norrovio servers
 */
public class PostEventsService extends JobIntentService {

    /**
     * Every piece of work enqueued through enqueueWork uses this one job id.
     */
    public static final int POST_EVENTS_JOB_ID = 1113131;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, PostEventsService.class, POST_EVENTS_JOB_ID, work);
    }

    @Override
    public void onHandleWork(Intent intent) {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean is_online = activeNetwork != null &&
                activeNetwork.isConnected();

        if (!is_online) {
            Log.d("NorroVio", "No internet access");
            return;
        }
        getApplicationContext().sendBroadcast(new Intent(getApplicationContext(), PeriodicSyncIntent.class));
    }

}
