/*
 * Key strings for push extras: title, body, topic, modal message, command result.
 */
package eu.cyrotix.base.domain.model

object PushExtra {
    const val TITLE = "TITLE"
    const val BODY = "BODY"
    const val TOPIC = "NOTIFICATION_TOPIC"
    const val MODAL_MESSAGE = "MODAL_MESSAGE"
    const val COMMAND_RESULT = "COMMAND_RESULT"
}
