/*
 * Base for profile kinds: each subclass supplies its type, while address, id and payment data are
 * shared, and both payment fields are var so they can be replaced after construction.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType

abstract class Profile(
    open val address: AddressData,
    open val id: String?,
    open var defaultPaymentProfile: DefaultPaymentProfile?,
    open var paymentProfiles: List<PaymentProfile>
) {

    abstract val type: ProfileType

    /**
     * Pairs the default payment profile's id with its status.
     */
    data class DefaultPaymentProfile(
        val id: String,
        val status: PaymentProfileStatus
    )

    enum class PaymentProfileStatus {
        FAILED,
        IN_PROGRESS,
        OUT_OF_SERVICE,
        SUCCESS
    }

    /**
     * Starts null and is not set by any constructor, so callers assign it separately.
     */
    var paymentProfile: PaymentProfile? = null
}
