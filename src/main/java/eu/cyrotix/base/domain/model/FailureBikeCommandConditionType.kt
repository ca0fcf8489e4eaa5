/*
 * Closed set of three condition kinds for a failed bike command.
 */
package eu.cyrotix.base.domain.model

enum class FailureBikeCommandConditionType {
    UNABLE_TO_UNLOCK,
    UNABLE_TO_LOCK,
    GPS,
}
