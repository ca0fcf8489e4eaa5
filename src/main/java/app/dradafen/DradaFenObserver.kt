/*
 * One LiveData observer for DradaFenDialog whose behaviour is chosen by a type code: code 0
 * reports a failure, code 1 refreshes the dialog texts, and any other code reports success once
 * the value turns true. Both results go to the fragment result key CENTRAL_LOCK. The bundle key is
 * picked from the dialog's lock argument, so the listener can tell locking from unlocking.
 */
package app.dradafen

import android.os.Handler
import android.os.Looper

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer

import eu.cyrotix.ui.rental.active.dradafen.DradaFenDialog
import eu.cyrotix.ui.rental.active.dradafen.DradaFenDialogArgs

class DradaFenObserver(private val dialog: DradaFenDialog, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (this.type) {
            0 -> {
                value as Unit
                dialog.setFragmentResult(
                    "CENTRAL_LOCK",
                    bundleOf(
                        (if (DradaFenDialogArgs.parseBundle(dialog.requireArguments()).lock) "CENTRAL_LOCK_LOCK_FAILED"
                        else "CENTRAL_LOCK_UNLOCK_FAILED") to true
                    )
                )
                // The dialog closes straight after the failure result is set; getDialog is null
                // when no dialog is showing, so the call is then skipped.
                dialog.dialog?.dismiss()
            }
            1 -> {
                value as Boolean
                dialog.updateDialogTexts(value)
            }
            else -> {
                // A false value does nothing.
                value as Boolean
                if (value) {
                    dialog.updateDialogTexts(dialog.viewModel.loading5.value ?: false)
                    dialog.setFragmentResult(
                        "CENTRAL_LOCK",
                        bundleOf(
                            (if (DradaFenDialogArgs.parseBundle(dialog.requireArguments()).lock) "CENTRAL_LOCK_LOCK_SUCCESS"
                            else "CENTRAL_LOCK_UNLOCK_SUCCESS") to true
                        )
                    )
                    // The dialog dismisses itself after 3000 ms only when loading5 is exactly
                    // false. If it is true or null, the dialog stays open and setCancelable(true)
                    // lets the user close it.
                    if (dialog.viewModel.loading5.value == false) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                dialog.dialog?.dismiss()
                            }, 3000L)
                    }
                    dialog.dialog?.setCancelable(true)
                }
            }
        }
    }
}
