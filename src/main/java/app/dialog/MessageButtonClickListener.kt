/*
 * Handles a click on either button of a dialog built from a Message: the dialog is dismissed
 * first, then the matching optional button callback of the Message runs.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import eu.cyrotix.base.ui.data.Message

class MessageButtonClickListener(private val dialog: AlertDialog,
                                 private val message: Message,
                                 private val selector: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // even selectors belong to the blue button, odd ones to the white button
        when (selector) {
            // Selector 8 or any value outside 0, 2, 4 and 6 takes the white branch.
            0, 2, 4, 6 -> {
                dialog.dismiss()
                message.blueBtnListener?.invoke()
            }
            else -> {
                dialog.dismiss()
                message.whiteBtnListener?.invoke()
            }
        }
    }
}
