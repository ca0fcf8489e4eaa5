/*
 * Shows tariff positions in a RecyclerView as rows of a name and a formatted currency value, in
 * positionOnList order. updateItem replaces the whole list and rebinds every row, and
 * onBindViewHolder hides the divider below the last row.
 */
package eu.cyrotix.ui.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewOfferRateBinding

class TariffAdapter : RecyclerView.Adapter<TariffAdapter.ViewHolder>() {

    private var tariffPositions = emptyList<TariffPosition>()

    override fun getItemCount() = tariffPositions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            tariffPositions[position].let {
                offerRateTitle.text = it.name
                offerRateCost.text = root.context.getString(
                    R.string.common_pl_currency_value,
                    it.value
                )
            }
            // The divider shows under every row but the last: with 3 items, rows 0 and 1 show it
            // and row 2 hides it.
            barrier.setVisible(position != itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewOfferRateBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun updateItem(newList: List<TariffPosition>) {
        // sortedBy returns a new sorted list and keeps the input order for equal positions; the
        // full refresh lets the row that used to be last get its divider back.
        this.tariffPositions = newList.sortedBy { it.positionOnList }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ViewOfferRateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
