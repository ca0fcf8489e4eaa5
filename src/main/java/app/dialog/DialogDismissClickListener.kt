/*
 * Dismisses the wrapped AlertDialog when a view is clicked, and every selector value leads to the
 * same dismiss call.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener(private val dialog: AlertDialog,
                                 private val selector: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            1, 0, 2 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
