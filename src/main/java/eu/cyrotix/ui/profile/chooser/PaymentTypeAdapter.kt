/*
 * Renders payment options as selectable rows in a RecyclerView and reports each tap through the
 * constructor callback. Callers assign items and selectedType directly; both are plain properties,
 * so changing them does not refresh the list by itself. Each bind picks a layout by the item's
 * kind: TPay shows only an icon, Card shows masked digits, a company logo and an optional profile
 * subtitle, and Corporation shows only its name.
 */
package eu.cyrotix.ui.profile.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.invisible
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.CardCompany
import eu.cyrotix.ui.databinding.ViewPaymentTypeItemBinding

class PaymentTypeAdapter(val onClickListener: (PaymentType) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<PaymentType> = emptyList()
    /**
     * Compared with == against each item during bind; null leaves every radio button unchecked.
     */
    var selectedType: PaymentType? = null

    override fun getItemCount(): Int = items.size

    /**
     * onBindViewHolder casts every holder to this type, which holds because onCreateViewHolder
     * creates no other.
     */
    inner class ViewHolder(val binding: ViewPaymentTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@PaymentTypeAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ViewPaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = items[position]
        with(holder.binding) {
            // TPay is matched by equality, Card and Corporation by type; an item of any other kind
            // gets only the shared settings at the end, so its title, icon and subtitle keep
            // whatever state the recycled view had.
            if (item == PaymentType.TPay) {
                title.invisible()
                icon.setImageResource(R.drawable.ic_tpay_payments)
                icon.show()
                subtitle.hide()
            } else if (item is PaymentType.Card) {
                title.show()
                title.text = root.context.getString(R.string.common_bank_card_hidden_short, item.last4)
                // Each listed company constant maps to its own logo; any other value falls back to
                // the generic card drawable.
                when (item.company) {
                    CardCompany.VI -> R.drawable.ic_visa_logo
                    CardCompany.MC -> R.drawable.ic_mastercard_logo
                    CardCompany.AX -> R.drawable.ic_amex_logo
                    CardCompany.MD -> R.drawable.ic_maestro_logo
                    CardCompany.JC -> R.drawable.ic_jcb_logo
                    else -> R.drawable.ic_credit_card
                }.also { res ->
                    icon.setImageResource(res)
                }
                icon.show()
                // Subtitle is hidden only when profileType is null; a type other than PRIVATE or
                // BUSINESS stays visible with empty text.
                subtitle.setVisible(item.profileType != null)
                subtitle.text = when (item.profileType) {
                    ProfileType.PRIVATE -> root.context.getString(R.string.payment_profile_private_card)
                    ProfileType.BUSINESS -> root.context.getString(R.string.payment_profile_business_card)
                    else -> ""
                }
            } else if (item is PaymentType.Corporation) {
                title.show()
                title.text = item.name
                icon.hide()
                subtitle.hide()
            }
            // The first row never shows a divider, and with a single item the radio button is
            // hidden since there is nothing to choose between.
            divider.setVisible(position != 0)
            radioButton.setVisible(itemCount > 1)
            radioButton.isChecked = item == selectedType
            // The tap reports the item but leaves selectedType unchanged; the callback's owner
            // must update it.
            root.setOnClickListener { onClickListener(item) }
        }
    }
}
