package app.repository

import app.model.Configuration

/** The stored conversation id (the device id of the session), read the way the chat's callers read it. */
fun SessionStore.sessionId(): String? = getDeviceId()

/** The stored session configuration, read the way the chat's callers read it. */
fun SessionStore.configuration(): Configuration? = getSession()
