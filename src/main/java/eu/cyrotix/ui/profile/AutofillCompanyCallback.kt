/*
 * Function object that reruns the view model's company autofill, keeping the given warning flag.
 */
package eu.cyrotix.ui.profile

class AutofillCompanyCallback(
    private val viewModel: ProfilesViewModel,
    private val withWarning: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.autofillData(withWarning)
    }
}
