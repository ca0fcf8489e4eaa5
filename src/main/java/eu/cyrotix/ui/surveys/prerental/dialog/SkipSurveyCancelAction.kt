package eu.cyrotix.ui.surveys.prerental.dialog

/**
 * Cancel for a failed survey skip: leaves the dialog and the screen under it.
 */
class SkipSurveyCancelAction(private val viewModel: TorbeNorDialogViewModel) : () -> Unit {
    override fun invoke() {
        repeat(2) { viewModel.dispatcher.navigateBack() }
    }
}
