/*
 * Immutable value pairing car metamodel names with a gross amount and a Joda duration.
 */
package eu.cyrotix.domain.models

import org.joda.time.Duration

data class SubscriptionDefinition(
    val insuranceCarMetamodels: List<String>,
    val gross: Long,
    val duration: Duration
)
