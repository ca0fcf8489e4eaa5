// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): what the display reports back.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }
}
