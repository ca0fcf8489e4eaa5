/*
 * Push action handler that always starts PushActionInApp in a new task with the push extras,
 * whatever the app's state. validate accepts every payload.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class InAppCreator implements PushActionHandler {

    @Override
    public boolean validate(Map<String, String> data) {
        return true;
    }

    @Override
    public void execute(final Context context, Bundle extras) {
        Intent i = new Intent();
        i.setClass(context, PushActionInApp.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtras(extras);
        i.setAction("dialogCode" + System.currentTimeMillis());
        context.startActivity(i);
    }
}
