/*
 * Shows a fixed list of five fault reasons as radio-button rows, each with a title and, for every
 * reason except OTHER, a description. A tap anywhere on a row goes through the radio button, which
 * passes that row's FaultType to onItemClick. Which row is checked is worked out only at bind time
 * by comparing against selectedType. The adapter never changes selectedType itself, so a new
 * selection appears only after the caller updates it and the rows are rebound.
 */
package eu.cyrotix.ui.surveys.prerental.reason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListSurveyFaultReasonBinding

class SurveyReasonAdapter(
    val onItemClick: (FaultType) -> Unit
) : RecyclerView.Adapter<SurveyReasonAdapter.ViewHolder>() {

    /**
     * Adapter positions index straight into this list, so position 0 is always EXTERIOR_DAMAGE and
     * getItemCount is always 5.
     */
    val items = listOf(
        FaultType.EXTERIOR_DAMAGE,
        FaultType.INTERIOR_DAMAGE,
        FaultType.DIRTY_EXTERIOR,
        FaultType.DIRTY_INTERIOR,
        FaultType.OTHER
    )

    /**
     * Read only in onBindViewHolder, so setting it has no visible effect until the affected rows
     * are bound again.
     */
    var selectedType: FaultType = FaultType.EXTERIOR_DAMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListSurveyFaultReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = items[position]
        holder.binding.radioButton.setOnSafeClickListener { onItemClick(type) }
        // Forwarding the row tap to performClick makes both touch targets run the same
        // radio-button listener, so onItemClick fires once per tap wherever the row is touched.
        holder.binding.root.setOnSafeClickListener { holder.binding.radioButton.performClick() }
        holder.binding.name.text =
            holder.binding.root.context.getString(
                when (type) {
                    FaultType.EXTERIOR_DAMAGE -> R.string.survey_pre_rental_reason_exterior_damage
                    FaultType.INTERIOR_DAMAGE -> R.string.survey_pre_rental_reason_interior_damage
                    FaultType.DIRTY_EXTERIOR -> R.string.survey_pre_rental_reason_exterior_dirty
                    FaultType.DIRTY_INTERIOR -> R.string.survey_pre_rental_reason_interior_dirty
                    FaultType.OTHER -> R.string.survey_pre_rental_reason_other
                    else -> 0
                }
            )
        // Recycled holders may have had the description hidden by an earlier OTHER row, so
        // visibility has to be reset on every bind before the text is set.
        holder.binding.description.visibility = View.VISIBLE
        holder.binding.description.text =
            holder.binding.root.context.getString(
                when (type) {
                    FaultType.EXTERIOR_DAMAGE -> R.string.survey_pre_rental_reason_exterior_description
                    FaultType.INTERIOR_DAMAGE -> R.string.survey_pre_rental_reason_interior_description
                    FaultType.DIRTY_EXTERIOR -> R.string.survey_pre_rental_reason_exterior_dirty_description
                    FaultType.DIRTY_INTERIOR -> R.string.survey_pre_rental_reason_interior_dirty_description
                    FaultType.OTHER -> {
                        // The other reason shows no description
                        holder.binding.description.hide()
                        // The string is still looked up and assigned even though the view was just
                        // hidden for this row.
                        R.string.survey_pre_rental_reason_other_description
                    }
                    else -> 0
                }
            )
        // Comparing on every bind also unchecks recycled holders that were previously bound to the
        // selected type.
        holder.binding.radioButton.isChecked = type == selectedType
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ListSurveyFaultReasonBinding) :
        RecyclerView.ViewHolder(binding.root)
}
