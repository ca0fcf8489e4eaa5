/*
 * Binds SummaryChargeItem rows into a RecyclerView. Each row shows the amount with a currency sign
 * and a label, and a card icon when the item carries the card's last four digits.
 */
package eu.cyrotix.ui.rental.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.SummaryChargeItemBinding
import eu.cyrotix.ui.utils.appendCurrencySign

class ChargeAdapter : RecyclerView.Adapter<ChargeAdapter.ViewHolder>() {
    /**
     * Assigning this list does not notify the RecyclerView, so whoever sets it must also trigger a
     * refresh.
     */
    var items: List<SummaryChargeItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.summary_charge_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            val context = root.context
            cost.text = context.appendCurrencySign(item.value)
            // Both branches use the same resource. When cardLast4 is present, the resource is
            // treated as a format string with cardLast4 as its argument; otherwise it is read as
            // plain text.
            label.text =
                if (item.cardLast4 == null) context.getString(item.label)
                else context.getString(item.label, item.cardLast4)

            // The card icon appears only on rows that have card digits. It is reset on every bind,
            // so recycled rows do not keep a stale icon.
            cardImage.setVisible(item.cardLast4 != null)
        }
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(val binding: SummaryChargeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
