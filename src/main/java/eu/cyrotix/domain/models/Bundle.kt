/*
 * Immutable record of one bought bundle: its validity window, how payment was split across card,
 * bonus and prepaid amounts, and its extension history.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime
import org.joda.time.Duration

data class Bundle(
    val id: String,
    val bundleId: String,
    val duration: Duration,
    val activeFrom: DateTime,
    val activeTo: DateTime,
    val active: Boolean,
    val paid: Boolean,
    val purchaseDate: DateTime,
    val cardChargeAmount: Long?,
    val usedBonusAmount: Long?,
    val usedPrepaidAmount: Long?,
    val extensionCount: Long?,
    val lastExtendedAt: DateTime?,
    val carMetaModelBundle: List<String>,
    val description: String?,
    val name: String?
) {
    /**
     * Declared in the body, so icon is left out of equals, hashCode, toString and copy.
     */
    var icon: String? = null
}
