/*
 * Enumerates the two verification modes, regular and simplified, as one value.
 */
package eu.cyrotix.base.domain.model

enum class VerificationType {
    REGULAR,
    SIMPLIFIED
}
