package task

import androidx.appcompat.app.AlertDialog

/**
 * Runs when an info dialog's time is up: the dialog is dismissed, then the action (if any) runs.
 */
class CompletingTask(private val action: (() -> Unit)?, private val dialog: AlertDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
        action?.invoke()
    }
}
