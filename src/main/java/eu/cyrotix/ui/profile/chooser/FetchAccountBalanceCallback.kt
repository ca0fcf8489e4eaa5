/*
 * Wraps the view model's balance fetch as a no-argument function value.
 */
package eu.cyrotix.ui.profile.chooser

private class FetchAccountBalanceCallback(private val viewModel: PaymentProfileChooserViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.fetchAccountBalance()
    }
}
