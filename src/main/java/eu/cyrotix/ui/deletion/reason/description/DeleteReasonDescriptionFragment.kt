/*
 * Second step of the deletion flow. It shows the chosen reason's text and, on continue, forwards
 * the code, the reason and the typed comment to the final confirmation screen. The code and reason
 * are parsed from the fragment arguments through DeleteReasonDescriptionFragmentArgs each time
 * they are needed. The comment is read from the view model's reasonDescription LiveData.
 */
package eu.cyrotix.ui.deletion.reason.description

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDeletionReasonDescriptionBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.getReasonStringRes

class DeleteReasonDescriptionFragment: BaseFragment<DeleteReasonDescriptionViewModel, FragmentDeletionReasonDescriptionBinding>(DeleteReasonDescriptionViewModel::class) {

    override val layoutId = R.layout.fragment_deletion_reason_description
    private val toolbarColor = BaseColor.PRIMARY
    private val navigationIconRes = R.drawable.ic_close_black

    override val closeIconRes: Int get() {
        return navigationIconRes
    }
    override val themeColor: BaseColor get() {
        return toolbarColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsing here fails early: a missing code or reason throws while the view is being set
        // up.
        binding.deleteAccountReasonDescriptionReason.text = getString(DeleteReasonDescriptionFragmentArgs.fromBundle(requireArguments()).reason.getReasonStringRes())
        binding.deleteAccountReasonDescriptionContinueBtn.setOnSafeClickListener {
            // A null LiveData value is sent as an empty comment, so the next step always receives
            // a string.
            viewModel.dispatcher.toDeleteAccountFinalConfirmation(
                code = DeleteReasonDescriptionFragmentArgs.fromBundle(requireArguments()).code,
                reason = DeleteReasonDescriptionFragmentArgs.fromBundle(requireArguments()).reason,
                comment = viewModel.reasonDescription.value ?: ""
            )
        }
    }

    override fun navigateHome() {
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }
}
