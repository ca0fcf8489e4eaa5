// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the value class of InstallationIdResult.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

/**
 * Stores both values unchecked; AutoValue's class rejects nulls and defines equals and hashCode.
 */
public final class AutoValue_InstallationIdResult extends InstallationIdResult {
    private final String installationId;
    private final InstallationTokenResult installationTokenResult;

    public AutoValue_InstallationIdResult(String installationId, InstallationTokenResult installationTokenResult) {
        this.installationId = installationId;
        this.installationTokenResult = installationTokenResult;
    }

    @Override
    public String a() {
        return installationId;
    }

    @Override
    public InstallationTokenResult b() {
        return installationTokenResult;
    }
}
