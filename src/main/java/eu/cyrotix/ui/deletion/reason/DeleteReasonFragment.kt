/*
 * First step of the account-deletion reason flow. It lists the reasons and, when one is tapped,
 * asks the navigation dispatcher to open the description step with that reason and the code this
 * fragment received as an argument. Closing through navigateHome posts an empty "POP_TO_MAP"
 * fragment result and then pops back to the map.
 */
package eu.cyrotix.ui.deletion.reason

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.CustomDivider
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentDeletionReasonBinding
import eu.cyrotix.ui.utils.BaseColor

class DeleteReasonFragment: BaseFragment<BaseViewModel, FragmentDeletionReasonBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_deletion_reason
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
        binding.deleteAccountReasonRecycler.adapter = DeleteReasonAdapter {
            // The code argument is parsed on every tap, so a missing or null code throws
            // IllegalArgumentException only at that moment, not when the screen opens.
            viewModel.dispatcher.toDeleteAccountReasonDescription(
                code = DeleteReasonFragmentArgs.fromBundle(requireArguments()).code,
                reason = it
            )
        }
        CustomDivider(R.drawable.bg_list_divider_neutral300, R.dimen.spacer_20, 0)
            .apply {
                binding.deleteAccountReasonRecycler.addItemDecoration(this)
            }
    }

    override fun navigateHome() {
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }
}
