package eu.cyrotix.ui.promotion.bonus


/**
 * Retry action: loads the bonuses again on the BonusViewModel it holds.
 */
class LoadBonusesRetry(private val viewModel: BonusViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadBonuses()
    }
}
