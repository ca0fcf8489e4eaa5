package app.paymentcards.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsFragment
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel

/**
 * Buttons of the "add card for business" dialog: kind 0 stops processing, any other kind adds the card.
 */
class CardDialogClickListener(
    val fragment: RegisterPaymentCardsFragment,
    val dialog: AlertDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches dismiss the dialog after calling the view model, so the non-cancelable
        // dialog closes whichever button is pressed.
        when (kind) {
            0 -> {
                (fragment.viewModel as RegisterPaymentCardsViewModel).stopProcessing()
                dialog.dismiss()
            }
            else -> {
                (fragment.viewModel as RegisterPaymentCardsViewModel).addToBusiness()
                dialog.dismiss()
            }
        }
    }
}
