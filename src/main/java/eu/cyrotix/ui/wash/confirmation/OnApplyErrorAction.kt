package eu.cyrotix.ui.wash.confirmation

/**
 * Retry for a failed wash report upload: sends the photos again.
 */
class OnApplyErrorAction(private val viewModel: WashReportConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onApply()
    }
}
