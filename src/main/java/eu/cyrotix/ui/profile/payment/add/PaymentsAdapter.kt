/*
 * Shows payment cards in a RecyclerView as coloured bank-card tiles, one per PaymentProfile in
 * items. Each bind sets the expiry and masked last four digits, picks one of five backgrounds by
 * position, marks the tile whose id equals selectedProfileId, and wires tap and delete to the
 * onClick and onDelete callbacks with that card's id. Delete is offered only while more than one
 * card is listed.
 */
package eu.cyrotix.ui.profile.payment.add

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.databinding.ListPaymentMethodBinding

/**
 * Both callbacks receive a paymentProfileId; the adapter never changes items itself, so a deletion
 * shows only after the owner replaces items.
 */
class PaymentsAdapter(
    val onClick: (String) -> Unit,
    val onDelete: (String) -> Unit
) : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {

    /**
     * These are plain vars with no notify calls, so after assigning either one the owner must call
     * a notify method for bound rows to change.
     */
    var items: List<PaymentProfile> = emptyList()
    var selectedProfileId: String = ""

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            paymentMethodTitle.text = "${item.month}/${item.year}"
            paymentMethodValue.text =
                root.context.getString(R.string.common_bank_card_hidden, item.last4)
            // Backgrounds cycle every five rows: positions 0, 5 and 10 use bg_bank_card_1, and
            // position 7 uses bg_bank_card_3.
            listPaymentCardRoot.background = ContextCompat.getDrawable(
                root.context,
                when (position % 5) {
                    0 -> R.drawable.bg_bank_card_1
                    1 -> R.drawable.bg_bank_card_2
                    2 -> R.drawable.bg_bank_card_3
                    3 -> R.drawable.bg_bank_card_4
                    else -> R.drawable.bg_bank_card_5
                }
            )
            // Rows where position % 5 == 0 get the theme's textSecondary colour and the other four
            // get white, matching the delete icon tint below.
            listOf(
                paymentMethodTitle,
                paymentMethodValue,
                paymentMethodSubtitle,
                paymentMethodLabel
            ).forEach {
                it.apply {
                    setTextColor(
                        if (position % 5 == 0) {
                            root.context.resolveThemeAttribute(
                                R.attr.textSecondary
                            )
                        } else {
                            ContextCompat.getColor(root.context, R.color.white)
                        }
                    )
                }
            }
            // Both branches set visibility because holders are reused and may still show the check
            // from an earlier row.
            if (selectedProfileId == item.paymentProfileId) {
                listPaymentsCardCheck.show()
            } else {
                listPaymentsCardCheck.hide()
            }
            // Listeners are set on each bind and capture this item, so a reused holder reports the
            // id of its current row.
            listPaymentCardRoot.setOnSafeClickListener {
                this@PaymentsAdapter.onClick(item.paymentProfileId)
            }
            // itemCount is items.size at bind time, so with a single card the delete button is
            // hidden and the last card cannot be removed from the list; rows bound earlier keep
            // their state until rebound.
            if (itemCount > 1) {
                listPaymentsDeleteCard.apply {
                    show()
                    imageTintList = ColorStateList.valueOf(
                        if (position % 5 == 0) {
                            (root.context.resolveThemeAttribute(R.attr.textSecondary))
                        } else {
                            (ContextCompat.getColor(root.context, R.color.white))
                        }
                    )
                    setOnSafeClickListener {
                        // Only reports the id; removing the card is left to the owner.
                        onDelete(item.paymentProfileId)
                    }
                }
            } else {
                listPaymentsDeleteCard.hide()
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Keeps the binding so onBindViewHolder reaches the views directly.
     */
    inner class ViewHolder(val binding: ListPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root)
}
