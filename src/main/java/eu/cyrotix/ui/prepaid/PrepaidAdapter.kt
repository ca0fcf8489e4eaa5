/*
 * Shows one row per prepaid configuration: the formatted amount, an optional bonus with its active
 * days, and a buy button that passes the row's configuration to onBuyClick. Rows read
 * configurations and buyEnabled when they are bound, so assigning either property does not change
 * rows already on screen.
 */
package eu.cyrotix.ui.prepaid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.ui.databinding.ListPrepaidConfigBinding
import eu.cyrotix.ui.utils.formatCurrency

import kotlin.math.roundToInt

class PrepaidAdapter(private val onBuyClick: (PrepaidConfiguration) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var configurations: List<PrepaidConfiguration> = emptyList()
    var buyEnabled: Boolean = true

    override fun getItemCount(): Int = configurations.size

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's own ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindPrepaid(configurations[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ListPrepaidConfigBinding
                .inflate(
                    inflater,
                    parent,
                    false,
                )
        return ViewHolder(binding)
    }

    private inner class ViewHolder(val binding: ListPrepaidConfigBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPrepaid(item: PrepaidConfiguration) {
            val amount = binding.root.context.formatCurrency(item.amount)

            binding.apply {
                // A null bonusAmount counts as 0. The amount is divided by 100 and rounded, so 250
                // becomes 2.5 and is shown as 3.
                bonusValue.text =
                    root.context.getString(
                        R.string.prepaid_bonus_value,
                        ((item.bonusAmount ?: 0) / 100f).roundToInt(),
                    )
                prepaidValue.text = amount
                bonusActiveDays.text = root.context.getString(R.string.prepaid_bonus_active_days, item.bonusActiveDays)
                // This check uses integer division, so 99 gives 0 and hides the bonus views, even
                // though the rounded text would read 1. A value of 150 gives 1, so the bonus is
                // shown, and it reads 2.
                if ((item.bonusAmount ?: 0) / 100 <= 0) {
                    bonusValue.hide()
                    bonusActiveDays.hide()
                } else {
                    bonusValue.show()
                    bonusActiveDays.show()
                }
                buyButton.isEnabled = buyEnabled
                // The listener is set again on every bind, so a recycled row always buys the item
                // it now shows.
                buyButton.setOnSafeClickListener { onBuyClick.invoke(item) }
            }
        }
    }
}
