package eu.cyrotix.ui.surveys.reservation

/**
 * Retry for a failed reservation cancel: sends the cancel again.
 */
class ReleaseCurrentCarErrorAction(private val viewModel: ReservationCancelSurveyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.releaseCurrentCar()
    }
}
