/*
 * Asks the user to confirm account deletion before moving on. The next button reads the required
 * "code" argument through DeleteAccountConfirmationFragmentArgs and passes it to the reason
 * screen. The close action, shown with a black close icon, posts a result and then goes back to
 * the map.
 */
package eu.cyrotix.ui.deletion.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentDeletionConfirmationBinding
import eu.cyrotix.ui.utils.BaseColor

class DeleteAccountConfirmationFragment :
    BaseFragment<BaseViewModel, FragmentDeletionConfirmationBinding>(BaseViewModel::class) {

    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val layoutId: Int = R.layout.fragment_deletion_confirmation
    override val closeIconRes: Int = R.drawable.ic_close_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deleteAccountConfirmationNextBtn.setOnSafeClickListener {
            viewModel.dispatcher.toDeleteAccountReason(
                DeleteAccountConfirmationFragmentArgs.fromBundle(requireArguments()).code
            )
        }
    }

    /**
     * Sends an empty result under "POP_TO_MAP" before going back to the map. Any listener
     * registered for that key receives it.
     */
    override fun navigateHome() {
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }
}
