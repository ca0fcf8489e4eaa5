/*
 * Binds a list of optional filter parameters to RecyclerView rows. Each row shows a localized name
 * and an icon chosen from the parameter's type, and a background that depends on isSelected. A tap
 * reports the type to the caller's callback and then rebinds the same row. The rebuilt row reads
 * isSelected again, so the callback is expected to update parameters first. Assigning parameters
 * raises no change notification of its own.
 */
package eu.cyrotix.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.AUTOMATIC as Automatic
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.ELECTRIC as Electric
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.KEY_INSIDE as KeyInside
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.KID_SEAT as KidSeat
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.REFUEL as RefuelPlusBonus
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.REMAINING_RANGE as RemainingRange
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType.WASH as WashPlusBonus
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewFilterAdditionalParamsBinding

class FilterAdditionalParameterAdapter(
  val onClickListener: (FilterAdditionalParameterType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Replacing this list does not notify the RecyclerView; the caller has to trigger a refresh.
   */
  var parameters: List<FilterAdditionalParameter> = emptyList()

  inner class ViewHolder(val binding: ViewFilterAdditionalParamsBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return parameters.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only creates this inner ViewHolder type, so the cast holds for every
    // bound holder.
    holder as ViewHolder
    val param = parameters[position]
    holder.binding.name.text = holder.binding.root.context.getString(
      when (param.type) {
        RefuelPlusBonus ->
          R.string.filters_refuel
        WashPlusBonus ->
          R.string.filters_wash
        KeyInside ->
          R.string.filters_key_inside
        KidSeat ->
          R.string.filters_kid_seat
        Electric ->
          R.string.filters_electric
        Automatic ->
          R.string.filters_automatic
        RemainingRange ->
          R.string.filters_remaining_range
      }
    )
    Glide.with(holder.binding.root)
      .load(
        when (param.type) {
          RefuelPlusBonus ->
            R.drawable.ic_filters_refuel
          WashPlusBonus ->
            R.drawable.ic_filters_wash
          KeyInside ->
            R.drawable.ic_filters_key_inside
          KidSeat ->
            R.drawable.ic_filters_kid_seat_inside
          Electric ->
            R.drawable.ic_filters_electric
          Automatic ->
            R.drawable.ic_filters_automatic
          RemainingRange ->
            R.drawable.ic_filters_remaining_range
        }
      )
      .into(holder.binding.image)

    // The callback runs before notifyItemChanged, so the rebind reads the selection state the
    // callback has just changed.
    holder.binding.root.setOnClickListener {
      onClickListener(param.type)
      notifyItemChanged(position)
    }

    // Set on every bind because rows are recycled; without the else branch, a reused row could
    // keep another parameter's selected background.
    holder.binding.container.background = if (param.isSelected) {
      ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_filter_vehicle_group_selected)
    } else {
      ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_filter_vehicle_group_unselected)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return ViewHolder(ViewFilterAdditionalParamsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }
}
