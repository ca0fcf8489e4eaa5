/*
 * Runnable posted on the fragment's mainHandler to run a timed check while a payment card is being
 * added. Kind 0 refreshes the profiles and posts itself again every 60000 ms while neither profile
 * is known and no card is being added. Any other kind runs once: when no push has arrived, it
 * shows a message and then starts kind-0 polling. Both kinds only read the fragment and view model
 * state and post more work; nothing here cancels a posted run.
 */
package app.paymentcards.callbacks

import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsFragment
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel
import eu.cyrotix.ui.utils.toggleLoader

/**
 * Kind 0 polls for the profiles every minute while no card is known, any other kind
 * reports a too long processing when no push arrived and then starts polling.
 */
class DelayedCheckRunnable(
    val fragment: RegisterPaymentCardsFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        with(fragment) {
            when (kind) {
                0 -> {
                    // The loop stops by itself. Once a refresh fills paymentProfile or
                    // cardProfile, or isAddingCard becomes true, the next run posts nothing. A
                    // null isAddingCard counts as not adding, because only true blocks the
                    // refresh.
                    if ((viewModel as RegisterPaymentCardsViewModel).paymentProfile.value == null &&
                        (viewModel as RegisterPaymentCardsViewModel).cardProfile.value == null &&
                        (viewModel as RegisterPaymentCardsViewModel).isAddingCard.value != true
                    ) {
                        (viewModel as RegisterPaymentCardsViewModel).profilesRepository.refreshProfiles()
                        // Posts a new kind-0 instance each time, 60000 ms being one minute, so
                        // each run queues at most one follow-up.
                        mainHandler.postDelayed(
                            DelayedCheckRunnable(
                                this,
                                0,
                            ),
                            60000,
                        )
                    }
                }
                else -> {
                    try {
                        // When pushReceived is already true, the run does nothing, so neither the
                        // message nor polling follows.
                        if (!pushReceived) {
                            findNavController().toggleLoader(false)
                            (viewModel as RegisterPaymentCardsViewModel).showMessage(
                                R.string.espago_processing_too_long_dialog_title,
                                R.string.espago_processing_too_long_dialog_content,
                                positiveButtonTextRes = R.string.common_close,
                            )
                            // After the message, the first profile refresh comes one minute later,
                            // not at once.
                            mainHandler.postDelayed(
                                DelayedCheckRunnable(
                                    this,
                                    0,
                                ),
                                60000,
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
