/*
 * Immutable subscription terms built on Joda-Time types.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * validTo is nullable, and duration is a Joda Duration, an exact span in milliseconds.
 */
data class Subscription(
    val validTo: DateTime?,
    val insuranceCarMetamodels: List<String>,
    val gross: Long,
    val duration: Duration,
    val resignation: Boolean
)
