/*
 * Handles the plain notification type. It accepts any push data and, on a click, reports
 * ACTION_TAKEN as a push callback built from the push, cid and mid extras, with no action id.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

import java.util.Map;

/**
 * A plain notification: its click is reported, the notification itself opens the app.
 */
public class PushActionNotification implements PushActionHandler {

    @Override
    public boolean validate(Map<String, String> data) {
        return true;
    }

    @Override
    public void execute(Context context, Bundle extras) {
        AmMonitor.sendGcmActionCallbackAsync(context, new PushCallbackDto(extras), PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);
    }
}
