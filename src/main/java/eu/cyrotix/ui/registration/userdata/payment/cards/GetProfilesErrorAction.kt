package eu.cyrotix.ui.registration.userdata.payment.cards

/**
 * Retry callback of a failed profiles load: loads the profiles again.
 */
class GetProfilesErrorAction(private val receiver: RegisterPaymentCardsViewModel) : () -> Unit {
    override fun invoke() = receiver.getProfiles()
}
