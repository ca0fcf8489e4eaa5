package eu.cyrotix.ui.surveys.prerental.photo

/**
 * Retry for a failed survey skip on the photo step: skips again.
 */
class SkipSurveyPhotoErrorAction(private val viewModel: TorbeNorPhotoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.skipSurvey()
    }
}
