/*
 * Rx consumer whose kind picks how an emitted value updates SubscriptionDefinitionViewModel: the
 * value is a payment String, a loaded SubscriptionDefinition, or a Throwable to report.
 */
package subscription.callbacks

import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
import app.ui.images.call
import io.reactivex.functions.Consumer

class SubscriptionDefinitionConsumer(
    val viewModel: SubscriptionDefinitionViewModel,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (this.kind) {
            0 -> {
                // postValue delivers later on the main thread, while the setValue below applies at
                // once, so observers see refreshing turn false before the new payment string
                // arrives.
                this.viewModel.paymentUrl.postValue(t as String)
                this.viewModel.analytics.logEvent("buy_panvip", null)
                this.viewModel.refreshing.setValue(false)
            }
            1 -> {
                this.viewModel.price.setValue((t as SubscriptionDefinition).gross)
                this.viewModel.definitionLoaded.call()
            }
            else -> {
                this.viewModel.showError(
                    t as Throwable,
                    this.viewModel::getDefinition,
                    this.viewModel.dispatcher::navigateBack,
                )
            }
        }
    }
}
