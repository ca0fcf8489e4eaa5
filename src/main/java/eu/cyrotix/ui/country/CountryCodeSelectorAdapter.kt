/*
 * RecyclerView adapter for a country list, held in a public mutable list that the owner fills
 * before notifying the adapter. Each row shows the display name, optionally followed by the phone
 * code, and a click reports the row's country to the callback.
 */
package eu.cyrotix.ui.country

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.databinding.ListCountryCodeSelectorBinding

class CountryCodeSelectorAdapter(
    private val withPhoneCode: Boolean,
    private val onClickListener: (country: Country) -> Unit
) :
    RecyclerView.Adapter<CountryCodeSelectorAdapter.ViewHolder>() {

    /**
     * Changing this list does not refresh the view, so the owner must call a notify method
     * afterwards.
     */
    val countries: MutableList<Country> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCountryCodeSelectorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]

        holder.bind(country)

        // The listener captures the country bound at this position, so a recycled row reports the
        // country it was bound to last.
        holder.binding.root.setOnSafeClickListener { onClickListener(country) }
    }

    override fun getItemCount(): Int = countries.size

    inner class ViewHolder(val binding: ListCountryCodeSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Country) {

            binding.listCountryCodeSelectorText.text = buildString {
                append(item.displayName)
                // For example, display name "Austria" with phone code 43 gives "Austria +43".
                if (withPhoneCode) append(" +${item.phoneCode}")
            }
        }
    }
}
