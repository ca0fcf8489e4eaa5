/*
 * Click listener that dismisses the dialog it was built with. Every type value, 0 through 11 and
 * any other value through else, takes a branch that only calls dismiss, so a click always closes
 * the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

class DismissDialogListener(private val dialog: Dialog, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each type has its own branch, so behaviour can be added for one value by editing only
        // that branch, leaving the rest as plain dismissal.
        when(type){
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()
            }
            8 -> {
                dialog.dismiss()
            }
            9 -> {
                dialog.dismiss()
            }
            10 -> {
                dialog.dismiss()
            }
            11 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
