/*
 * Click listener that closes an error dialog and tells utils.navigator which outcome the click
 * meant, choosing the outcome by an integer type.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View
import eu.cyrotix.ui.utils.ErrorDialogUtils

class ErrorDialogClickListener(private val dialog: Dialog, private val utils: ErrorDialogUtils, private val type: Int) :
    View.OnClickListener {

    /**
     * Takes its arguments in the opposite order from the primary constructor and fixes type at 0,
     * so a click reports onErrorConfirmed before dismissing.
     */
    constructor(errorDialogUtils: ErrorDialogUtils, dialog: Dialog): this(dialog, errorDialogUtils, 0)

    /**
     * Types 1, 5 and any unlisted value report onErrorDismissed, 3 and 4 both report
     * onErrorRetrySelected, and 2 reports onErrorActionSelected.
     */
    override fun onClick(view: View?) {

        // Type 0 notifies before dismissing; all others dismiss first
        when(type){
            0 -> {
                utils.navigator.onErrorConfirmed()
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                utils.navigator.onErrorDismissed()
            }
            2 -> {
                dialog.dismiss()
                utils.navigator.onErrorActionSelected()
            }
            3 -> {
                dialog.dismiss()
                utils.navigator.onErrorRetrySelected()
            }
            4 -> {
                dialog.dismiss()
                utils.navigator.onErrorRetrySelected()
            }
            5 -> {
                dialog.dismiss()
                utils.navigator.onErrorDismissed()
            }
            else -> {
                dialog.dismiss()
                utils.navigator.onErrorDismissed()
            }
        }
    }
}
