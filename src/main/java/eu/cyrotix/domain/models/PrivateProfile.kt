/*
 * Models a private profile: address, id and payment profiles go to the Profile base, while client
 * id, email, names and an optional note stay here. The name formatter skips null parts, so only
 * firstName "Jan" gives "Jan", and two null names give an empty string.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType

class PrivateProfile(
    val clientId: String,
    id: String,
    address: AddressData,
    profile: DefaultPaymentProfile?,
    paymentProfiles: List<PaymentProfile>,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val note: String? = null,
) : Profile(
    address = address,
    id = id,
    defaultPaymentProfile = profile,
    paymentProfiles = paymentProfiles,
) {
    /**
     * Fixed value, not taken from any constructor argument.
     */
    override val type: ProfileType
        get() = ProfileType.PRIVATE

    /** First and last name as the menu greets the user, e.g. "Jan Kowalski". */
    fun getFormattedUserName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
