/*
 * Shows each fault photo path as a row with its image, a caption and a delete button. The caption
 * comes from a text file stored beside the photo when that file has content, and otherwise from a
 * string resource chosen by the fault type name found in the path. Deleting reports the row's path
 * to onDelete, and the adapter leaves faultPaths unchanged.
 */
package eu.cyrotix.ui.surveys.prerental

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListSurveyFaultBinding
import java.io.File

class SurveyFaultAdapter(private val onDelete: (String) -> Unit) :
    RecyclerView.Adapter<SurveyFaultAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows by itself, so the owner must notify the
     * adapter after replacing it.
     */
    var faultPaths: List<String> = emptyList()

    override fun getItemCount(): Int = faultPaths.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = faultPaths[position]
        with(holder.binding) {
            deleteButton.setOnSafeClickListener { onDelete(path) }
            // Prefer the user-entered reason; fall back to a label derived from the file name
            val reasonTxtFile = File(path.replace("jpg", "txt"))
            name.text =
                if (reasonTxtFile.exists() && reasonTxtFile.readText().isNotEmpty()) reasonTxtFile.readText()
                else when {
                    // Branches are tested top to bottom and the first fault type name found
                    // anywhere in the path wins. A path with none of them gets an empty caption.
                    path.contains(FaultType.DIRTY_EXTERIOR.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_exterior_dirty)
                    path.contains(FaultType.DIRTY_INTERIOR.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_interior_dirty)
                    path.contains(FaultType.EXTERIOR_DAMAGE.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_exterior_damage)
                    path.contains(FaultType.INTERIOR_DAMAGE.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_interior_damage)
                    path.contains(FaultType.INCORRECTLY_PARKED.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_incorrectly_parked)
                    path.contains(FaultType.OTHER.toString()) -> root.context.getString(R.string.survey_pre_rental_reason_other)
                    else -> ""
                }
            // The photo is loaded from its local file on every bind.
            image.setImageURI(Uri.fromFile(File(path)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListSurveyFaultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ListSurveyFaultBinding) :
        RecyclerView.ViewHolder(binding.root)
}
