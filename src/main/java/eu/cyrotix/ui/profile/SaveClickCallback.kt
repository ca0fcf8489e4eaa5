/*
 * Function object that repeats the view model's business profile save.
 */
package eu.cyrotix.ui.profile

class SaveClickCallback(
    private val profilesViewModel: ProfilesViewModel
) : () -> Unit {

    override fun invoke() {
        profilesViewModel.onSaveClick()
    }
}
