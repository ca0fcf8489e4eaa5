package com.norrovio.lib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the click on a push notification and runs the handler registered for its type.
 */
public class PushActionIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        PushActionHandler handler = PushActionExecutor.getActions().get(extras.getString("type"));
        if (handler != null) {
            handler.execute(context, extras);
        }
    }
}
