/*
 * Lists addresses in a RecyclerView in reverse order of the addresses list. Callers fill addresses
 * (or addressItems, which returns the same list) and set hints. Each row shows the first address
 * line and the locality, shows an icon for addresses found in the history hints, and passes the
 * first address line to the click callback.
 */
package eu.cyrotix.ui.valuation

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.data.AddressHints
import eu.cyrotix.ui.databinding.ListAddressHistoryBinding

class ValuationAddressAdapter(onClickListener: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemClickListener: (String) -> Unit = onClickListener
    val addresses: MutableList<Address> = mutableListOf()
    var hints: AddressHints = AddressHints(emptyList(), emptyList())


    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder: ViewHolder = holder as ViewHolder
        // They should start from the end.
        val address: Address = addresses[(itemCount - position - 1)]
        val binding: ListAddressHistoryBinding = viewHolder.binding
        // Set click listener.
        binding.root.setOnClickListener {
            itemClickListener(address.getAddressLine(0))
        }
        // Toggle icon based on given hint.
        binding.listHistoryAddressIcon.setVisible(hints.historyHints.find { result -> result.equals(address) } != null)
        // Set first line of address and its locality.
        binding.listHistoryAddressAddress.text = address.getAddressLine(0)
        binding.listHistoryAddressCity.text = address.locality
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ListAddressHistoryBinding =
            ListAddressHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(
            binding
        )
    }

    inner class ViewHolder(binding1: ListAddressHistoryBinding) :
        RecyclerView.ViewHolder(binding1.root) {
        val binding: ListAddressHistoryBinding = binding1
    }

    /**
     * Returns the same mutable list as addresses, so changes made through either one are shared.
     */
    val addressItems: MutableList<Address>
        get() = addresses
}
