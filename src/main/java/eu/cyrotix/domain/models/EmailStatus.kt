/*
 * Email status with two values, ALREADY_EXISTS and UPDATED.
 */
package eu.cyrotix.domain.models

enum class EmailStatus {
    ALREADY_EXISTS,
    UPDATED
}
