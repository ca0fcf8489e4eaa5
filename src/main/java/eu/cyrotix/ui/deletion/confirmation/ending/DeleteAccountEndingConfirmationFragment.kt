/*
 * Runs the last account-deletion step. onCreate copies the code, reason and comment from the
 * navigation arguments into the view model, so they are set before delete reads them. Cancel and
 * navigateHome each leave the deletion flow by a different route.
 */
package eu.cyrotix.ui.deletion.confirmation.ending

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDeletionAccountEndingConfirmationBinding
import eu.cyrotix.ui.utils.BaseColor

class DeleteAccountEndingConfirmationFragment : BaseFragment<DeleteAccountEndingConfirmationViewModel, FragmentDeletionAccountEndingConfirmationBinding>(
        DeleteAccountEndingConfirmationViewModel::class
) {

    override val layoutId = R.layout.fragment_deletion_account_ending_confirmation

    override val themeColor = BaseColor.PRIMARY

    override val closeIconRes = R.drawable.ic_close_black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws if any of the three arguments is missing or null, so a bad navigation
        // call fails here instead of inside the delete request.
        val args = DeleteAccountEndingConfirmationFragmentArgs.fromBundle(requireArguments())
        viewModel.code = args.code
        viewModel.reason = args.reason
        viewModel.comment = args.comment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteAccountEndingConfirmationCancelButton.setOnSafeClickListener {
            // With inclusive set to false, privacyFragment itself stays on the stack and becomes
            // the visible screen; every deletion screen above it is popped.
            findNavController().popBackStack(R.id.privacyFragment, false)
        }
    }

    override fun navigateHome() {
        // Posts an empty POP_TO_MAP result before going back to the map.
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }

}
