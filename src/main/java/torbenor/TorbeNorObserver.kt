/*
 * A LiveData observer for the pre-rental survey dialog chooses its action by kind. Kind 0 reports
 * that the survey is finished and closes the dialog. Kind 1 turns the navigation loader on or off.
 * Any other kind shows an error screen whose result comes back through a registered listener.
 */
package torbenor

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.ui.core.ErrorRetryResultListener
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialog
import eu.cyrotix.ui.utils.toggleLoader

class TorbeNorObserver(private val kind: Int, private val dialog: TorbeNorDialog) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> dialog.apply {
                // The result goes out before the dialog closes, so whoever listens on this key
                // learns the survey was completed.
                setFragmentResult("PRE_RENTAL_SURVEY_RESULT", bundleOf("PRE_RENTAL_SURVEY_COMPLETED" to true))
                model.dispatcher.closePreRentalDialogOrTorbeNorIfVisible()
            }
            1 -> dialog.apply {
                findNavController().toggleLoader(it as Boolean)
            }
            else -> dialog.apply {
                val errorData = it as ErrorDisplayRequest
                val listener = ErrorRetryResultListener(errorData)

                // The listener is registered under the request key before navigating, so the error
                // screen's result can reach it.
                setFragmentResultListener(errorData.requestKey, listener)
                model.dispatcher.toErrorDisplay(errorData.requestKey, errorData.errorType)
            }
        }
    }
}
