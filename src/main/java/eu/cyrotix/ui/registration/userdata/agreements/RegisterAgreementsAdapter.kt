/*
 * Shows each agreement as a row with its description, a link button shown only when the agreement
 * has a URL, and a checkbox. The owner assigns agreements and acceptedIds and then notifies the
 * adapter. Ticking or unticking a checkbox edits acceptedIds in place and calls onAgreementChange,
 * so the owner can recompute its state. A tap on the link button passes the URL to onUrlClick.
 */
package eu.cyrotix.ui.registration.userdata.agreements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.ui.databinding.ListAgreementsBinding

class RegisterAgreementsAdapter(
    val onAgreementChange: () -> Unit,
    val onUrlClick: (String) -> Unit
) : RecyclerView.Adapter<RegisterAgreementsAdapter.ViewHolder>() {

    var agreements: List<Agreement> = emptyList()

    /**
     * The checkboxes edit whatever set is assigned here in place, so if the owner passes in its
     * own set, it sees every change without copying.
     */
    var acceptedIds: MutableSet<String> = mutableSetOf()

    override fun getItemCount(): Int = agreements.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val agreement = agreements[position]
        with(holder.binding) {
            //Description
            descriptionView.text = if (agreement.required) "*${agreement.description}" else agreement.description

            //Link button
            with(seeMoreButton) {
                // A null or empty URL hides the button, so only rows with a link can be tapped.
                visibility = if (agreement.fullAgreementUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { agreement.fullAgreementUrl?.let(onUrlClick) }
            }

            //Accepted
            checkbox.isChecked = agreement.id in acceptedIds
            // Each change adds or removes this row's id and then calls onAgreementChange. For
            // example, ticking row "a" turns {} into {a}.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) acceptedIds.add(agreement.id) else acceptedIds.remove(agreement.id)
                onAgreementChange()
            }
        }
    }

    inner class ViewHolder(val binding: ListAgreementsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListAgreementsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so a recycled holder is only ever rebound to the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position
}
