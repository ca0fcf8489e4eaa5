/*
 * Turns the dismissal broadcast of a notification into a DISMISSED push callback that carries the
 * ids read from the intent extras. An intent without extras is ignored. The report is posted on
 * the library's executor through AmMonitor.
 */
package com.norrovio.lib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

/**
 * Receives the dismissal of a push notification and reports it.
 */
public class PushDismissIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            AmMonitor.sendGcmActionCallbackAsync(context, new PushCallbackDto(extras), PushCallback.DISMISSED, Event.EventType.PUSH_CALLBACK, null);
        }
    }
}
