package app.repository

import app.model.Configuration

/** The stored conversation id, read the way the chat's callers read it. */
fun SessionStore.sessionId(): String? = getSessionId()

/** The stored session configuration, read the way the chat's callers read it. */
fun SessionStore.configuration(): Configuration? = getSession()
