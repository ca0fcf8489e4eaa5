package eu.cyrotix.ui.bike.fault

/**
 * Retry for a failed fault report: sends the report again.
 */
class ReportFaultsErrorAction(private val viewModel: BikeReportFaultViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reportFaults()
    }
}
