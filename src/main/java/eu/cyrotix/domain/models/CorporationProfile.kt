package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType

/**
 * Hands Profile an address with every field null, no default payment profile, an empty list, and
 * corporateProfileId as the second argument.
 */
class CorporationProfile(
        val corporateProfileId: String,
        val driverStatus: DriverStatus,
        val corporationId: String,
        val corporationName: String,
        val corporationStatus: CorporationStatus,
) :
        Profile(
                AddressData(
                        zipCode = null,
                        country = null,
                        street = null,
                        streetNumber = null,
                        city = null,
                        flatNumber = null
                ),
                corporateProfileId,
                defaultPaymentProfile = null,
                emptyList()
        ) {

    /**
     * Always CORPORATION, whatever the driver or corporation status.
     */
    override val type: ProfileType
        get() = ProfileType.CORPORATION

    enum class DriverStatus {
        ACTIVE,
        INACTIVE,
        PENDING,
        BLOCKED
    }

    /**
     * Kept separate from DriverStatus, so a driver's state and the corporation's state are two
     * separate values.
     */
    enum class CorporationStatus {
        ACTIVE,
        BLOCKED
    }
}
