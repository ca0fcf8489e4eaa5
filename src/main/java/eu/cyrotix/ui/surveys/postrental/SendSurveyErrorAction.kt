package eu.cyrotix.ui.surveys.postrental

/**
 * Retry for a failed post-rental survey: sends it again.
 */
class SendSurveyErrorAction(private val viewModel: PostRentalSurveyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSend()
    }
}
