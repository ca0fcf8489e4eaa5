/*
 * Carries a page of messages and, when present, the next offset.
 */
package app.model

data class PaginatedMessages(
    val messages: List<Message2>,
    val nextOffset: Long?,
)
