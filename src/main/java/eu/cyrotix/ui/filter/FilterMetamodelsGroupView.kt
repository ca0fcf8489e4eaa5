/*
 * A FrameLayout that shows one named group of vehicle metamodels in a three-column grid and passes
 * taps on a cell to onMetamodelSelected. Setting items hands the list to FilterVehiclesAdapter and
 * redraws it, and, when isColorFromBackendEnabled is true for the context, tints the group title
 * with the first item's group colour. Setting selectedIds feeds the same adapter so selected cells
 * are drawn outlined. name and selectedIds are marked for Icepick saving and restoring; items is
 * not.
 */
package eu.cyrotix.ui.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.ui.utils.isColorFromBackendEnabled
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewFilterMetamodelsGroupBinding

import icepick.Icepick
import icepick.State

class FilterMetamodelsGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Inflated with attachToParent true, so the group layout becomes this FrameLayout's child.
     */
    private val binding = ViewFilterMetamodelsGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambda reads onMetamodelSelected when a tap happens, so a callback set after
     * construction still gets the id; while it is null, taps are dropped.
     */
    private val adapter = FilterVehiclesAdapter { onMetamodelSelected?.invoke(it) }

    @field:State
    var name = ""
        set(value) {
            field = value
            binding.groupName.text = value
        }

    var items: List<VehicleMetamodel> = listOf()
        set(value) {
            field = value
            adapter.items = value
            adapter.notifyDataSetChanged()
            if (context.isColorFromBackendEnabled()) {
                value.firstOrNull()?.let {
                    // Only the first item's group colour is used; an empty list leaves the earlier
                    // tint as it was. Color.parseColor throws IllegalArgumentException on a string
                    // it cannot parse.
                    binding.groupName.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.group.groupColour))
                }
            }
        }

    @field:State
    var selectedIds: List<String> = listOf()
        set(value) {
            field = value
            adapter.selectedIds = value
            adapter.notifyDataSetChanged()
        }

    var onMetamodelSelected: ((String) -> Unit)? = null

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Icepick unwraps the bundle it wrapped in onSaveInstanceState and passes the parent's own
        // state on to super.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, parcelable))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    init {
        // The grid manager must come from the inflated layout; if it is missing or of another
        // type, the cast fails at construction.
        binding.groupRecycler.adapter = adapter
        (binding.groupRecycler.layoutManager as GridLayoutManager).spanCount = 3
    }
}
