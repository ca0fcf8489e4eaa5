/*
 * Shows a dialog that cannot be cancelled by the user and is bound to TorbeNorDialogViewModel.
 * onCreate copies the start date, rental id and car id from the arguments into the model, then
 * onCreateDialog binds the layout to that model. The fragment reacts to the model's LiveData: an
 * events value dismisses the dialog, message events open an alert, and refreshing disables the
 * window's root view. Each error display request registers a fragment result listener that runs
 * the request's retry or cancel action.
 */
package eu.cyrotix.ui.surveys.prerental.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import eu.cyrotix.base.ui.core.MessageDialogBinder
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogTorbeNorBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TorbeNorDialog : DialogFragment() {

    lateinit var model: TorbeNorDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because onCreateDialog runs after onCreate and reads model for the
        // binding.
        model = getViewModel()
        // Any value posted to events closes the dialog, and skipSurvey posts one after a
        // successful submit.
        model.events.observe(this) { dismiss() }
        model.messageEventData.observe(this, EventObserver { message: Message ->
            MessageDialogBinder.showMessageDialog(AlertDialog.Builder(requireContext()), message)
        })
        // The root view is disabled while refreshing is true and enabled again when it turns
        // false.
        model.refreshingState.observe(this) { refreshing ->
            dialog?.window?.decorView?.isEnabled = !refreshing
        }
        model.errorDisplayRequestData.observe(this) { request ->
            // Runs the retry or cancel action once the error dialog reports its result
            setFragmentResultListener(request.requestKey) { requestKey, bundle ->
                if (requestKey == request.requestKey && bundle.containsKey("WAS_RETRY_INVOKED")) {
                    if (bundle.getBoolean("WAS_RETRY_INVOKED")) {
                        request.onRetry.invoke()
                    } else {
                        request.onCancel?.invoke()
                    }
                }
            }
        }
        // Throws IllegalArgumentException if an argument is missing or an id is null, so the
        // dialog is never set up with partial arguments.
        val dialogArgsUnpacked = TorbeNorDialogArgs.fromBundle(requireArguments())
        model.startedDate = dialogArgsUnpacked.startedDate
        model.rentalId = dialogArgsUnpacked.rentalId
        model.carId = dialogArgsUnpacked.carId
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogTorbeNorBinding.inflate(LayoutInflater.from(requireContext()))
        binding.viewModel = model
        val dialog = AlertDialog
            .Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
        // The fragment flag and the dialog flags are both set, so neither a back press nor a touch
        // outside the dialog closes it.
        isCancelable = false
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_dialog))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
