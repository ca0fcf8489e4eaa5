package eu.cyrotix.ui.surveys.resign

/** Calls [SurveyResignViewModel.resign] on the given view model. */
class ResignReference(
    private val receiver: SurveyResignViewModel
) : () -> Unit {
    /**
     * Every invocation sends a new resign request with the current selection.
     */
    override fun invoke() {
        receiver.resign()
    }
}
