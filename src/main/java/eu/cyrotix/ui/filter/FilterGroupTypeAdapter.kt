/*
 * Shows vehicle groups as tappable tiles, each with a capitalized name, an icon loaded from the
 * group's URL and a selected or unselected background. A tap passes the group id to the callback
 * and then rebinds that row. This lets the background show whatever selection the callback stored
 * in groups.
 */
package eu.cyrotix.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewFilterGroupTypeItemBinding

class FilterGroupTypeAdapter(
  val onClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Replacing groups does not notify the RecyclerView; callers must refresh it.
   */
  var groups: List<FilterGroup> = listOf()

  inner class ViewHolder(val binding: ViewFilterGroupTypeItemBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return groups.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ViewHolder
    val group = groups[position]
    // Only the first character is uppercased, so for example "SMALL CARS" becomes "Small cars".
    holder.binding.groupName.text = group.group.name.lowercase().replaceFirstChar { it.uppercase() }

    // Glide.with on the row view ties the icon request to the lifecycle of that view's host.
    Glide.with(holder.binding.root)
      .load(group.group.groupIconUrl)
      .into(holder.binding.groupImage)

    holder.binding.root.setOnClickListener {
      onClickListener(group.group.id)
      notifyItemChanged(position)
    }

    // Both branches set the background on every bind, so a recycled tile never keeps another
    // group's highlight.
    holder.binding.rootLayout.background = if (group.isSelected) {
      ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_filter_vehicle_group_selected)
    } else {
      ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_filter_vehicle_group_unselected)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(ViewFilterGroupTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }
}
