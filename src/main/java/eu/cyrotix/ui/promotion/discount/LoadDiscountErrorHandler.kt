package eu.cyrotix.ui.promotion.discount


/**
 * Retry action of a failed discount load: loads the active discount again.
 */
class LoadDiscountErrorHandler(private val viewModel: DiscountViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadDiscount()
    }
}
