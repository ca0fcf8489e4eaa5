/*
 * When the bottom sheet dialog appears, this listener finds the sheet's internal frame, stops it
 * from being swiped away, sets an 85dp peek height and opens it fully expanded.
 */
package countryselector

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import eu.cyrotix.ui.R
import eu.cyrotix.ui.country.CountryCodeSelectorDialog

class CountryCodeSheetShowListener(private val dialog: CountryCodeSelectorDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws if this listener is attached to anything other than a BottomSheetDialog.
        val d = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // The sheet frame must exist in the dialog's layout, or this throws.
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        behavior.isHideable = false
        // With no context, the peek height keeps its default value. At density 2.0 the result is
        // 170 px.
        dialog.context?.resources?.displayMetrics?.let {
            // 85dp converted to pixels
            behavior.peekHeight = (85 * it.density).toInt()
        }
        // The sheet opens expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
