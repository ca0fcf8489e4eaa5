/*
 * Describes a bundle on offer, with its gross price, duration and an availability window from
 * availableFrom to availableTo.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime
import org.joda.time.Duration

data class BundleDefinition(
    val versionId: String,
    val bundleId: String,
    val name: String,
    val gross: Long,
    val description: String,
    val duration: Duration,
    val availableFrom: DateTime,
    val availableTo: DateTime,
    val carMetaModelBundle: List<String>
) {
    /**
     * Body property, so two definitions that differ only in icon still compare equal, and copy
     * drops it.
     */
    var icon: String? = null
}
