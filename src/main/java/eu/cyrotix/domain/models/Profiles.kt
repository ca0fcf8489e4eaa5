package eu.cyrotix.domain.models

class Profiles(
    val privateProfiles: List<PrivateProfile>?,
    var businessProfiles: List<BusinessProfile>?,
    val corporateProfiles: List<CorporationProfile>?,
) {

    /**
     * Evaluated once at construction; reassigning businessProfiles later does not update it.
     */
    val empty: Boolean = privateProfiles.isNullOrEmpty() &&
            businessProfiles.isNullOrEmpty() &&
            corporateProfiles.isNullOrEmpty()

    val businessProfile get() = businessProfiles?.firstOrNull()

    val privateProfile get() = privateProfiles?.firstOrNull()

    /**
     * Returns null, not an empty list, when corporateProfiles is null.
     */
    fun getListOfActiveCorporationProfiles() = this.corporateProfiles
        ?.filter {
            it.driverStatus == CorporationProfile.DriverStatus.ACTIVE &&
                    it.corporationStatus == CorporationProfile.CorporationStatus.ACTIVE
        }

    fun getListOfPrivateAndBusinessProfiles(): List<Profile> =
        ArrayList<Profile>().apply {
            // Throws when there is no private profile; only the first one is added.
            add(privateProfile as Profile)
            businessProfiles
                ?.forEach { bp ->
                    add(bp)
                }
        }

    fun getListOfProfiles(): List<Profile> =
        ArrayList<Profile>().apply {
            add(privateProfile as Profile)
            businessProfiles?.forEach { bp -> add(bp) }
            corporateProfiles?.forEach { cp -> add(cp) }
        }

}
