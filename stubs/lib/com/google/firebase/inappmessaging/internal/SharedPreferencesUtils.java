// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the SDK's preference store
// (b = write a boolean).
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtils {
    public final Map<String, Boolean> values = new HashMap<>();

    public void b(String key, boolean value) {
        values.put(key, value);
    }
}
