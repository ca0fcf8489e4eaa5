package com.norrovio.lib.push;

/**
 * What happened to a push or in-app message; the name is sent to the server.
 */
public enum PushCallback {
    DISPLAYED,
    ACTION_TAKEN,
    DISMISSED
}
