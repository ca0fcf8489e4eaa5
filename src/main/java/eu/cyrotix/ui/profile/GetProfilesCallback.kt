/*
 * Function object that restarts profile loading on the given view model.
 */
package eu.cyrotix.ui.profile

class GetProfilesCallback(
    private val profilesViewModel: ProfilesViewModel
) : () -> Unit {

    override fun invoke() {
        profilesViewModel.getProfiles()
    }
}
