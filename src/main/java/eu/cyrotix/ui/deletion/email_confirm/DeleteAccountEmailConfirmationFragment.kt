/*
 * Shows the screen where the user enters the deletion code. When the pin field reports it is
 * complete, its text goes to the view model to be verified. A back event from the view model makes
 * the dispatcher go back.
 */
package eu.cyrotix.ui.deletion.email_confirm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDeletionEmailConfirmationBinding
import eu.cyrotix.ui.utils.BaseColor

class DeleteAccountEmailConfirmationFragment : BaseFragment<DeleteAccountEmailConfirmationViewModel, FragmentDeletionEmailConfirmationBinding>(
        DeleteAccountEmailConfirmationViewModel::class
) {

    override val layoutId = R.layout.fragment_deletion_email_confirmation

    override val themeColor = BaseColor.PRIMARY

    override val closeIconRes = R.drawable.ic_close_black

    /**
     * Posts an empty POP_TO_MAP result before going back to the map.
     */
    override fun navigateHome() {
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.backEvents.observe(viewLifecycleOwner) {
            viewModel.dispatcher.navigateBack()
        }
        // Verification starts only from this completion callback, so a partly typed code sends no
        // request.
        binding.pinCode.onCompleteListener = {
            viewModel.verifyCode(binding.pinCode.text.toString())
        }
    }

}
