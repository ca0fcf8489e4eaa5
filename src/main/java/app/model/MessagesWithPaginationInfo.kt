/*
 * Carries one page of messages and whether further pages remain.
 */
package app.model

data class MessagesWithPaginationInfo(
    val hasMorePages: Boolean,
    val messages: List<Message2>,
)
