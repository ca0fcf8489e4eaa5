/*
 * A Runnable that dismisses the wrapped AlertDialog when run, and any selector value takes the
 * same dismiss path.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog

class DialogDismissRunnable(private val dialog: AlertDialog,
                            private val selector: Int)
    : Runnable {
    override fun run() {
        when (selector) {
            0, 1, 2 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
