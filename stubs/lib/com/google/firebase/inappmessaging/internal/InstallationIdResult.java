// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the installation id and its token.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

public abstract class InstallationIdResult {
    /** The installation id. */
    public abstract String a();

    /** The installation's auth token. */
    public abstract InstallationTokenResult b();
}
