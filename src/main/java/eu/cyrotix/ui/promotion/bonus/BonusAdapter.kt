/*
 * Renders each bonus as a list row showing its name, the remaining amount as currency, an expiry
 * text and a label tinted by bonus type. The owner sets items and then calls a notify method
 * itself, because the field has no setter logic. onCreateViewHolder inflates one binding per row,
 * and onBindViewHolder reaches that binding through the inner ViewHolder.
 */
package eu.cyrotix.ui.promotion.bonus

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.ui.databinding.ListBonusBinding

class BonusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw anything; BonusFragment calls notifyDataSetChanged
     * after every assignment.
     */
    var items = emptyList<Bonus>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val bonus = items[position]

            with(binding) {
                nameView.text = bonus.name
                // amountLeft is divided by 100 before formatting, so 1250 is passed to the string
                // as 12.5.
                valueView.text = root.context.getString(
                    R.string.common_pl_currency_value,
                    bonus.amountLeft.toFloat() / 100,
                )

                // The formatted date can be null, and that case shows the indefinite text rather
                // than a valid-to line.
                val date = bonus.validTo.toString("dd/MM/yyyy")
                val validTo = when {
                    date == null -> root.context.getString(R.string.bonuses_indefinitely)
                    // Year 9999 marks a bonus without an expiry date
                    bonus.validTo.year == 9999 -> root.context.getString(
                        R.string.bonuses_indefinitely
                    )
                    else -> root.context.getString(R.string.common_valid_to_capitalized, date)
                }

                validToView.text = validTo

                // Refuel and car-wash bonuses get fixed colours, and any other type falls back to
                // the theme's colorPrimary.
                labelView.backgroundTintList = ColorStateList.valueOf(
                    when (bonus.type) {
                        Bonus.Type.REFUEL -> ContextCompat.getColor(
                            root.context,
                            R.color.bonus_refuel
                        )
                        Bonus.Type.CAR_WASH -> ContextCompat.getColor(
                            root.context,
                            R.color.bonus_wash
                        )
                        else -> root.context.resolveThemeAttribute(R.attr.colorPrimary)
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ListBonusBinding) : RecyclerView.ViewHolder(binding.root)
}
