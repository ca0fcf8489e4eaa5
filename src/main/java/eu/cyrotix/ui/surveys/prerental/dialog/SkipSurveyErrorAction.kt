package eu.cyrotix.ui.surveys.prerental.dialog

/**
 * Retry for a failed survey skip: skips again.
 */
class SkipSurveyErrorAction(private val viewModel: TorbeNorDialogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.skipSurvey()
    }
}
