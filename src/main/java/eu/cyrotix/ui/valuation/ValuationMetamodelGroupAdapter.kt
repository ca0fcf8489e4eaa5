/*
 * Shows vehicle metamodel groups as clickable tiles, each with a name and a Glide-loaded icon, and
 * highlights the tile whose id matches selectedGroup. groups and selectedGroup are plain public
 * fields that send no change notification, so whoever sets them must also tell the adapter to
 * rebind before the list or highlight updates. Taps are passed straight to onClickListener with
 * the tapped group, and the adapter never changes selectedGroup itself.
 */
package eu.cyrotix.ui.valuation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewOfferCarGroupBinding

class ValuationMetamodelGroupAdapter(
    val onClickListener: (metamodelGroup: VehicleMetamodel.Group) -> Unit
) : RecyclerView.Adapter<ValuationMetamodelGroupAdapter.ViewHolder>() {
    var groups : List<VehicleMetamodel.Group> = emptyList()
    var selectedGroup : VehicleMetamodel.Group? = null

    inner class ViewHolder(
        val binding: ViewOfferCarGroupBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ViewOfferCarGroupBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            val group = groups[position]
            binding.run {
                name.text = group.name
                Glide.with(root).load(group.groupIconUrl).into(carIcon)

                // The listener is replaced on every bind, so a recycled view reports the group at
                // its current position, not the one it showed before.
                root.setOnClickListener { onClickListener.invoke(group) }

                // Groups are matched by id, not by object equality, so a reloaded group instance
                // with the same id still shows as selected; a null selectedGroup makes the right
                // side null.
                if (group.id == selectedGroup?.id) {
                    root.backgroundTintList =
                        ContextCompat.getColorStateList(root.context, R.color.red_600)
                    name.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    carIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.white))
                } else {
                    // Both branches set tint, text colour and icon filter, because a recycled view
                    // would otherwise keep the colours from its previous binding.
                    root.backgroundTintList =
                        ContextCompat.getColorStateList(root.context, R.color.neutral_200_red)
                    name.setTextColor(ContextCompat.getColor(root.context, R.color.text_secondary_red))
                    carIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.text_secondary_red))
                }
            }
        }
    }
}
