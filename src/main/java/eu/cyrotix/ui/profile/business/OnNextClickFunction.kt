package eu.cyrotix.ui.profile.business

/**
 * Calls [BusinessProfileViewModel.onNextClick] on the given view model.
 */
class OnNextClickFunction(
    private val viewModel: BusinessProfileViewModel,
) : () -> Unit {
    /**
     * Lets onNextClick be passed anywhere a plain no-argument function is expected.
     */
    override fun invoke() {
        viewModel.onNextClick()
    }
}
