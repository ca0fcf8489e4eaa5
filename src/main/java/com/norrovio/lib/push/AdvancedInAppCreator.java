/*
 * Push action handler that starts AdvancedPushActionInApp in a new task with the push extras, but
 * only while SyncTools reports the app as running. validate accepts every payload.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrovio.lib.helper.SyncTools;

import java.util.Map;

public class AdvancedInAppCreator implements PushActionHandler {

    private void showInApp(Context context, Bundle extras) {
        Intent i = new Intent();
        i.setClass(context, AdvancedPushActionInApp.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtras(extras);
        i.setAction("dialogCode" + System.currentTimeMillis());
        context.startActivity(i);
    }

    @Override
    public boolean validate(Map<String, String> data) {
        return true;
    }

    @Override
    public void execute(final Context context, Bundle extras) {
        // When the app is not running, nothing is shown and the push ends here.
        if(SyncTools.isAppRunning(context)) {
            showInApp(context, extras);
        }
    }
}
