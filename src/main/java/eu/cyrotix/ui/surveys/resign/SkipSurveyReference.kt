package eu.cyrotix.ui.surveys.resign

/** Calls [SurveyResignViewModel.skipSurvey] on the given view model. */
class SkipSurveyReference(
    private val receiver: SurveyResignViewModel
) : () -> Unit {
    /**
     * Every invocation submits the survey again with empty answers.
     */
    override fun invoke() {
        receiver.skipSurvey()
    }
}
