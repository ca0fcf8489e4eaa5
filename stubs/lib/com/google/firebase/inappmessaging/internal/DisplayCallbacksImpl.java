// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the callbacks of one shown message.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Keeps only message and event, ignoring the services the SDK's class keeps.
 */
public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    public final InAppMessage message;
    public final String triggeringEvent;

    public DisplayCallbacksImpl(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter,
            Object appForegroundRateLimit, Object metricsLogger, Object dataCollectionHelper,
            Object campaignCache, InAppMessage message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
