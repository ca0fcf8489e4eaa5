/*
 * Profile variant for companies that adds a name and tax number and always reports its type as
 * BUSINESS.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType

/**
 * The base Profile constructor takes address before id, the reverse of this constructor's
 * parameter order.
 */
class BusinessProfile(
    id: String?,
    address: AddressData,
    profile: Profile.DefaultPaymentProfile?,
    paymentProfiles: List<PaymentProfile>,
    val name: String,
    val taxNumber: String
) : Profile(address, id, profile, paymentProfiles) {
    override val type: ProfileType
        get() = ProfileType.BUSINESS
}
