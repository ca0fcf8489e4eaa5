// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the SDK entry point,
// holding the callbacks factory and the registered display; members keep the names the app's code uses.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

public class FirebaseInAppMessaging {
    /** Builds the callbacks handed to the display with each message. */
    public final DisplayCallbacksFactory a = new DisplayCallbacksFactory();
    /** The registered display, or null while none is registered. */
    public FirebaseInAppMessagingDisplay d;
}
