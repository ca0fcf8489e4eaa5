// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the SDK's log helper (a = debug, b = info).
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class Logging {
    private static final String TAG = "FIAM.Headless";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }
}
