/*
 * Wraps one estimated cost, held as a nullable String rather than a number.
 */
package eu.cyrotix.domain.models

data class EstimationResponse(
        val estimatedCost: String?,
)
