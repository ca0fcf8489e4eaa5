/*
 * Immutable holder of a phone, email, both names and a locale, all non-null.
 */
package eu.cyrotix.domain.models

data class ChatMetadata(
        val phone: String,
        val email: String,
        val firstName: String,
        val secondName: String,
        val locale: String
)
