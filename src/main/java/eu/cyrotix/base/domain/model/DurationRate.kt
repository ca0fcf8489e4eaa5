/*
 * Ties a Joda-Time Duration to a Long maximum rate, with optional header, footer and unit-key
 * strings.
 */
package eu.cyrotix.base.domain.model

import org.joda.time.Duration

data class DurationRate(
    val duration: Duration,
    val maxRate: Long,
    val headerText: String?,
    val footerText: String?,
    val unitKey: String?,
)
