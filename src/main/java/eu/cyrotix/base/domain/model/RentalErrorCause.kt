/*
 * Names the rental step that failed: locking, unlocking or ending.
 */
package eu.cyrotix.base.domain.model

enum class RentalErrorCause {
    LOCKING, UNLOCKING, ENDING
}
