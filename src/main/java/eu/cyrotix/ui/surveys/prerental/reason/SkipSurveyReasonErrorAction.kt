package eu.cyrotix.ui.surveys.prerental.reason

/**
 * Retry for a failed survey skip on the reason step: skips again.
 */
class SkipSurveyReasonErrorAction(private val viewModel: TorbeNorReasonViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.skipSurvey()
    }
}
