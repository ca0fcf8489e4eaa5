// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): a message with the event that
// triggered it.
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
    /** The message. */
    public final InAppMessage a;
    /** The triggering event's name. */
    public final String b;

    public TriggeredInAppMessage(InAppMessage message, String triggeringEvent) {
        a = message;
        b = triggeringEvent;
    }
}
