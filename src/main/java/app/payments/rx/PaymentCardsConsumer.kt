/*
 * Receives one outcome of the payment-card request for PaymentsViewModel. Branch 0 takes the
 * loaded list of payment profiles, and any other branch serves as the error callback, which falls
 * back to an empty list. Both branches pass the default private and business ids to updateProfiles
 * and clear loading.
 */
package app.payments.rx

import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.profile.payment.PaymentsViewModel
import io.reactivex.functions.Consumer

public class PaymentCardsConsumer(
    private val viewModel: PaymentsViewModel,
    private val defaultPrivateId: String?,
    private val defaultBusinessId: String?,
    private val branch: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                val paymentProfiles = value as List<PaymentProfile>

                viewModel.updateProfiles(paymentProfiles, defaultPrivateId, defaultBusinessId)
                viewModel.loading.value = false
            }
            else -> {
                viewModel.loading.value = false
                viewModel.updateProfiles(emptyList(), defaultPrivateId, defaultBusinessId)
            }
        }
    }
}
