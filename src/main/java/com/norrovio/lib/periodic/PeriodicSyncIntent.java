package com.norrovio.lib.periodic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.BatchSync;

/**
 * Sends the queued events when asked to sync (after registration and by {@link com.norrovio.lib.PostEventsService}).
 */
public class PeriodicSyncIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new BatchSync(context.getApplicationContext()).executeOnExecutor(AmExecutor.Wrapper.executor);
    }
}
