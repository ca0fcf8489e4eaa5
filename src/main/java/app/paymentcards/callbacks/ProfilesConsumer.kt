/*
 * RxJava Consumer used for success and error callbacks of the view model's profile requests, with
 * kind selecting how the emitted value is cast. Kind 0 copies a Profiles result into the view
 * model's mutable LiveData, deriving the display text and the processing and adding-card flags.
 * Kind 1 and other kinds pass a Throwable to showError with different retry actions. The success
 * path and the add-to-business error path both clear refreshing.
 */
package app.paymentcards.callbacks

import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.registration.userdata.payment.cards.AddToBusinessErrorAction
import eu.cyrotix.ui.registration.userdata.payment.cards.GetProfilesErrorAction
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel
import io.reactivex.functions.Consumer

/**
 * Kind 0 stores the loaded profiles, kind 1 handles a profiles loading error,
 * any other kind handles an error of adding the card to the business profile.
 */
class ProfilesConsumer(
    val viewModel: RegisterPaymentCardsViewModel,
    val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val profiles = o as Profiles
                with(viewModel) {
                    // The !! throws NullPointerException when the result has no privateProfile.
                    mutablePaymentProfile.setValue(profiles.privateProfile!!.paymentProfile)
                    mutablePaymentProfile.value?.run {
                        mutableHeader.setValue(last4)
                        // Joins the string forms with a slash, so "3" and "27" give "3/27".
                        mutableSubtitle.setValue("${month}/$year")
                    }
                    mutableBusinessProfile.setValue(profiles.businessProfile)
                    mutableBusinessProfile.value?.let {
                        // When businessProfile is null, this branch is skipped, so
                        // mutableCardProfile keeps whatever it held before.
                        mutableCardProfile.setValue(it.paymentProfile)
                        it.paymentProfile?.run {
                            mutableButtonText.setValue(last4)
                            mutableFooter.setValue("${month}/$year")
                        }
                    }
                    // Example: paymentProfile set, businessProfile set and cardProfile null give
                    // true; any card on the business profile gives false.
                    mutableIsProcessing.setValue(
                        paymentProfile.value != null && mutableBusinessProfile.value != null &&
                            mutableCardProfile.value == null,
                    )
                    // True when either card is known, which also ends DelayedCheckRunnable kind-0
                    // polling.
                    mutableIsAddingCard.setValue(paymentProfile.value != null || cardProfile.value != null)
                    refreshing.setValue(false)
                }
            }
            1 -> {
                viewModel.showError(
                    (o as Throwable),
                    GetProfilesErrorAction(viewModel),
                    null,
                )
            }
            else -> {
                with(viewModel) {
                    // Cleared before the error is shown, whereas kind 1 leaves refreshing
                    // unchanged.
                    refreshing.setValue(false)
                    showError(
                        (o as Throwable),
                        AddToBusinessErrorAction(viewModel),
                        null,
                    )
                }
            }
        }
    }
}
