package app.session

/**
 * Thrown when a chat call needs the signed-in session and none is stored.
 */
class MissingSessionException : Exception()
