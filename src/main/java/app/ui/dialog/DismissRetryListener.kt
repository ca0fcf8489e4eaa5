/*
 * Click listener that dismisses the dialog and then runs the optional retry callback. Both
 * branches do the same thing, and a null callback just closes the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

class DismissRetryListener(
    private val dialog: Dialog,
    private val onRetryClick: (() -> Unit)?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                onRetryClick?.invoke()
            }
            else -> {
                dialog.dismiss()
                onRetryClick?.invoke()
            }
        }
    }
}
