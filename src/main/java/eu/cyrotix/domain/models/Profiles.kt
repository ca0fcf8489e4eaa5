/*
 * Groups private, business and corporate profiles, any of whose lists may be null, and exposes
 * first entries, an active-corporate filter and flattened lists.
 */
package eu.cyrotix.domain.models

class Profiles(
    val privateProfiles: List<PrivateProfile>?,
    var businessProfiles: List<BusinessProfile>?,
    val corporateProfiles: List<CorporationProfile>?,
) {

    /**
     * Computed once at construction, so later reassigning businessProfiles does not update this
     * flag.
     */
    val empty: Boolean = privateProfiles.isNullOrEmpty() &&
            businessProfiles.isNullOrEmpty() &&
            corporateProfiles.isNullOrEmpty()

    /**
     * This getter rereads businessProfiles on each call, so it follows reassignment.
     */
    val businessProfile get() = businessProfiles?.firstOrNull()

    val privateProfile get() = privateProfiles?.firstOrNull()

    /**
     * Null when corporateProfiles is null; otherwise keeps only entries whose driver and
     * corporation statuses are both ACTIVE.
     */
    val listOfActiveCorporationProfiles get() = this.corporateProfiles
        ?.filter {
            it.driverStatus == CorporationProfile.DriverStatus.ACTIVE &&
                    it.corporationStatus == CorporationProfile.CorporationStatus.ACTIVE
        }

    /**
     * Business profiles follow the private one in list order; corporate profiles are left out, and
     * each access builds a new list.
     */
    val listOfPrivateAndBusinessProfiles: List<Profile> get() =
        ArrayList<Profile>().apply {
            // Skips the private profile when there is none; only the first one is added.
            privateProfile?.let { add(it as Profile) }
            businessProfiles
                ?.forEach { bp ->
                    add(bp)
                }
        }

    /**
     * For example, two private, one business and one corporate profile give three entries, because
     * only the first private profile is added and corporate profiles are appended whatever their
     * status.
     */
    val listOfProfiles: List<Profile> get() =
        ArrayList<Profile>().apply {
            privateProfile?.let { add(it as Profile) }
            businessProfiles?.forEach { bp -> add(bp) }
            corporateProfiles?.forEach { cp -> add(cp) }
        }

}
