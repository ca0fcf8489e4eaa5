package eu.cyrotix.ui.registration.userdata.payment.cards

/**
 * Retry callback of a failed add-to-business call: adds the card again.
 */
class AddToBusinessErrorAction(private val receiver: RegisterPaymentCardsViewModel) : () -> Unit {
    override fun invoke() = receiver.addToBusiness()
}
