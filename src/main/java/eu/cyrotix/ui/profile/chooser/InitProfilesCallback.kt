/*
 * Wraps the view model's profile loading as a no-argument function value.
 */
package eu.cyrotix.ui.profile.chooser

private class InitProfilesCallback(private val viewModel: PaymentProfileChooserViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.initProfiles()
    }
}
