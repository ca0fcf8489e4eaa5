/*
 * A RecyclerView adapter that draws each VehicleMetamodel as a cell showing "make model" and an
 * image loaded with Glide. Cells whose id is in selectedIds get a blue stroke background. The
 * owner assigns items and selectedIds and must call a notify method itself, because these fields
 * have no setters that refresh. A tap sends the item id to onSelectType and then rebinds that one
 * position.
 */
package eu.cyrotix.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListFilterVehicleBinding

class FilterVehiclesAdapter(
    val onSelectType: (id: String) -> Unit
) : RecyclerView.Adapter<FilterVehiclesAdapter.ViewHolder>() {

    var items: List<VehicleMetamodel> = listOf()
    var selectedIds: List<String> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Every view type produces the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        else -> ViewHolder(
            ListFilterVehicleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ListFilterVehicleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VehicleMetamodel, position: Int) = with(binding) {

            // position is captured at bind time. The callback runs before notifyItemChanged, so
            // the outline changes on that rebind only if the callback has already updated
            // selectedIds.
            root.setOnClickListener {
                onSelectType(item.id)
                notifyItemChanged(position)
            }

            listFilterVehicleName.text = "${item.make} ${item.model}"

            // A null background clears any stroke left over when the holder was last bound to a
            // selected item.
            root.background = if (selectedIds.contains(item.id)) {
                ContextCompat.getDrawable(root.context, R.drawable.bg_rectangle_blue_stroke)
            } else {
                null
            }

            // Glide ties the request to the root view's lifecycle; a new load into the same
            // ImageView replaces the request a recycled holder had before.
            Glide.with(root)
                .load(item.image)
                .into(listFilterVehicleImage)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
