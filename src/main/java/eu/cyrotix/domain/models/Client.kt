/*
 * Immutable client record: a status, an email that may be null, and a device verification flag.
 */
package eu.cyrotix.domain.models

data class Client(
        val status: Status,
        val email: String?,
        val deviceVerification: Boolean
) {
    enum class Status {
        REGISTRATION_STARTED,
        VERIFICATION,
        ACTIVE,
        IN_DEBT,
        REJECTED,
        DELETED,
        DELETED_ABANDONED,
        BLOCKED,
        PROFILE_CONFIRMATION
    }
}
