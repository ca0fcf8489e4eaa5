/*
 * Uses the same rule: profiles whose id equals profileId sort first, and all others tie.
 */
package eu.cyrotix.ui.profile.chooser

import eu.cyrotix.domain.models.Profile

private class ProfileIdDescendingComparatorB(val profileId: String) :
    java.util.Comparator<Profile> {
    override fun compare(o1: Profile, o2: Profile) =
        compareValues(o2.id == profileId, o1.id == profileId)
}
