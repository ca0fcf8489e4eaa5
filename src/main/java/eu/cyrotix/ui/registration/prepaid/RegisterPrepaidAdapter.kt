/*
 * Binds a list of prepaid configurations to rows of a RecyclerView. Each row shows the amount, the
 * bonus in whole units with its active days, and a buy button that hands that row's configuration
 * to the constructor callback. The list is a plain property, so a new list shows only after the
 * caller notifies the adapter.
 */
package eu.cyrotix.ui.registration.prepaid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.ui.databinding.ListRegisterPrepaidBinding
import eu.cyrotix.ui.utils.formatCurrency
import kotlin.math.roundToInt

/**
 * Prepaid top-up options of the registration payment step; a buy click passes the chosen
 * configuration back.
 */
class RegisterPrepaidAdapter(private val onBuyClick: (PrepaidConfiguration) -> Unit) :
    RecyclerView.Adapter<RegisterPrepaidAdapter.ViewHolder>() {

    /**
     * Assigning a list does not notify the adapter; the caller must call a notify method
     * afterwards.
     */
    var prepaidConfigurations: List<PrepaidConfiguration> = emptyList()

    override fun getItemCount(): Int = prepaidConfigurations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(prepaidConfigurations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_register_prepaid, parent, false))

    inner class ViewHolder(val binding: ListRegisterPrepaidBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrepaidConfiguration) {
            binding.apply {
                prepaidValue.text = root.context.formatCurrency(item.amount)
                // bonusAmount is in hundredths and null counts as 0: 250 becomes 2.5f, which
                // roundToInt turns into 3.
                bonusValue.text = root.context.getString(R.string.prepaid_bonus_value, ((item.bonusAmount ?: 0) / 100f).roundToInt())
                bonusActiveDays.text = root.context.getString(R.string.prepaid_bonus_active_days, item.bonusActiveDays)
                // Bonus labels show only for a bonus of at least one whole unit.
                if ((item.bonusAmount ?: 0) / 100 <= 0) {
                    // Both branches set visibility because a recycled row can keep the other state
                    // from its previous item.
                    bonusValue.hide()
                    bonusActiveDays.hide()
                } else {
                    bonusValue.show()
                    bonusActiveDays.show()
                }
                // The listener captures this bind's item, so a recycled row reports its current
                // configuration.
                buyButton.setOnSafeClickListener { onBuyClick.invoke(item) }
            }
        }
    }
}
