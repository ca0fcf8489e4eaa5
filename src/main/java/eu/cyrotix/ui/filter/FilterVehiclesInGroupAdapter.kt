/*
 * Shows vehicles as a RecyclerView list, each row with make and model on two lines, an image
 * loaded by Glide, and a background that marks whether the item is selected. The owner assigns
 * vehicles and the adapter reads it on every bind. Each row's clicks go to a FilterClickListener
 * built from this adapter, the item and its position.
 */
package eu.cyrotix.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.FilterGroupDetails
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewFilterCarBinding
import filter.ui.listeners.FilterClickListener

class FilterVehiclesInGroupAdapter(
    val onClickListener: (String, String) -> Unit,
) : RecyclerView.Adapter<FilterVehiclesInGroupAdapter.ViewHolder>() {
    /**
     * Assigning a new list does not refresh rows by itself, so whoever sets it must also notify
     * the RecyclerView.
     */
    var vehicles = listOf<FilterGroupDetails>()
    var filterQuery = ""

    inner class ViewHolder(
        val binding: ViewFilterCarBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        /**
         * The parent is passed only for layout params and not attached, since RecyclerView adds
         * the view itself.
         */
        return ViewHolder(ViewFilterCarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = vehicles.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = vehicles[position]
        holder.binding.apply {
            // A make "A" with model "B" shows as A above B.
            groupName.text = "${item.metamodel.make}\n${item.metamodel.model}"
            Glide.with(root)
                .load(item.metamodel.image)
                .into(groupImage)
            // The listener gets the adapter itself along with the item and position, so it can
            // reach the adapter's state.
            root.setOnClickListener(FilterClickListener(this@FilterVehiclesInGroupAdapter, item, position,))
            // Both branches set a background, so a recycled holder never keeps the previous item's
            // highlight.
            container.background =
                if (item.isSelected) {
                    ContextCompat.getDrawable(root.context, R.drawable.bg_filter_vehicle_group_selected)
                } else {
                    ContextCompat.getDrawable(root.context, R.drawable.bg_filter_vehicle_group_unselected)
                }
        }
    }
}
