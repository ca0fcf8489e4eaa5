/*
 * Enumerates three agreement states: allowed, not allowed, and not present.
 */
package eu.cyrotix.conn.data.responses

enum class AgreementStatus {
    ALLOWED, NOT_ALLOWED,
    NOT_PRESENT
}
