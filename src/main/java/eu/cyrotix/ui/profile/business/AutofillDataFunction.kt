package eu.cyrotix.ui.profile.business

/**
 * Calls [BusinessProfileViewModel.autofillData] on the given view model.
 */
class AutofillDataFunction(
    private val viewModel: BusinessProfileViewModel,
) : () -> Unit {
    /**
     * Lets autofillData be passed anywhere a plain no-argument function is expected.
     */
    override fun invoke() {
        viewModel.autofillData()
    }
}
