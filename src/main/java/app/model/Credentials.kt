/*
 * Pairs a user id with a password as one immutable value.
 */
package app.model

data class Credentials(
        val userId: String,
        val password: String
)
