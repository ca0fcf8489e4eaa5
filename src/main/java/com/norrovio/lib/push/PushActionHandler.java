package com.norrovio.lib.push;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Handles one type of push message; registered in {@link PushActionExecutor}.
 */
public interface PushActionHandler {
    boolean validate(Map<String, String> data);

    void execute(Context context, Bundle extras);
}
