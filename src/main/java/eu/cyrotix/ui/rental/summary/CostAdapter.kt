/*
 * Binds SummaryCostItem rows into a RecyclerView. Each row shows the amount with a currency sign,
 * a label, and a description, and the last row hides its divider. Setting items does not notify
 * the view, so the caller must refresh it.
 */
package eu.cyrotix.ui.rental.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.SummaryCostItemBinding
import eu.cyrotix.ui.utils.appendCurrencySign

class CostAdapter : RecyclerView.Adapter<CostAdapter.ViewHolder>() {
    var items: List<SummaryCostItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.summary_cost_item,
                parent,
                false
            )
        )
    }

    /**
     * Divider visibility depends on position and itemCount. If rows are added after a bind, the
     * former last row keeps its hidden divider until it is rebound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            val context = root.context
            cost.text = context.appendCurrencySign(item.value)
            label.text = context.getString(item.label)
            // A description resource wins over the plain description text. If both are null, the
            // TextView is set to empty text.
            description.text = item.descriptionRes?.let(context::getString) ?: item.description

            // No divider below the last row
            divider.setVisible(
                position !=
                        itemCount - 1
            )
        }
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(val binding: SummaryCostItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
