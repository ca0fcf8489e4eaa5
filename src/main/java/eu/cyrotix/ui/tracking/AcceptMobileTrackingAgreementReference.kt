/*
 * Wraps one view model as a no-argument function, so each call starts
 * acceptMobileTrackingAgreement on it.
 */
package eu.cyrotix.ui.tracking

// Bound reference to MobileTrackingInfoViewModel.acceptMobileTrackingAgreement
class AcceptMobileTrackingAgreementReference(private val receiver: MobileTrackingInfoViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.acceptMobileTrackingAgreement()
    }
}
