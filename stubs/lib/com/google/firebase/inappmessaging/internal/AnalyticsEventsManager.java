// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): it registers the analytics event
// names that trigger messages with the analytics connector.
package com.google.firebase.inappmessaging.internal;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsEventsManager {
    /** The connector handle; a(names) sets the event names listened for. */
    public final Handle c = new Handle();

    public static class Handle {
        public final Set<String> eventNames = new HashSet<>();

        public void a(Set<String> names) {
            eventNames.clear();
            eventNames.addAll(names);
        }
    }
}
