/*
 * Observer for the fragment's LiveData values, using kind to decide how each emitted value is cast
 * and handled. Kinds 0 and 1 treat the value as a nullable PaymentProfile and hide the toolbar's
 * left icon once one is present. Any other kind treats it as a Boolean and, when true, builds and
 * shows a non-cancelable dialog filled from the view model's header and subtitle. The dialog's
 * blue and white buttons get CardDialogClickListener kinds 0 and 1, which call stopProcessing or
 * addToBusiness before dismissing.
 */
package app.paymentcards.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.dialog.DialogDismissClickListener
import eu.cyrotix.base.ui.databinding.DialogAddCardForBusinessBinding
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsFragment
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel

/**
 * Kinds 0 and 1 react to a payment profile, any other kind shows the "add card for business" dialog.
 */
class PaymentCardsObserver(
    val fragment: RegisterPaymentCardsFragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The value is typed Any? so one class serves several LiveData types. Pairing a kind with a
     * source of another type fails with ClassCastException at the cast.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val paymentProfile = o as PaymentProfile?
                with(fragment) {
                    // A null profile does nothing, and nothing here shows the icon again.
                    paymentProfile?.let {
                        hideToolbarLeftIcon()
                    }
                }
            }
            1 -> {
                val paymentProfile = o as PaymentProfile?
                with(fragment) {
                    paymentProfile?.let {
                        hideToolbarLeftIcon()
                    }
                }
            }
            else -> {
                // The cast to a non-null Boolean throws if the source emits null.
                val showDialog = o as Boolean
                if (showDialog) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    val binding = DialogAddCardForBusinessBinding.inflate(LayoutInflater.from(fragment.context))
                    // With setCancelable(false), back presses and outside taps don't close the
                    // dialog, so closing is left to the button listeners set below.
                    val dialog = builder.setView(binding.root).setCancelable(false).create()
                    // Header and subtitle are read once, when the dialog is built, so later
                    // changes to them don't update the open dialog.
                    binding.businessLast4.text = fragment.getString(
                        R.string.common_bank_card_hidden,
                        (fragment.viewModel as RegisterPaymentCardsViewModel).header.value,
                    )
                    binding.businessDate.text = (fragment.viewModel as RegisterPaymentCardsViewModel).subtitle.value
                    binding.blueButton.setOnClickListener(
                        CardDialogClickListener(
                            fragment,
                            dialog,
                            0,
                        ),
                    )
                    binding.whiteButton.setOnClickListener(
                        CardDialogClickListener(
                            fragment,
                            dialog,
                            1,
                        ),
                    )
                    binding.closeButton.setOnClickListener(
                        DialogDismissClickListener(
                            dialog,
                            7,
                        ),
                    )
                    // The transparent window background leaves only the inflated layout's own
                    // background visible.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                }
            }
        }
    }
}
