/*
 * Shows the screen that follows account deletion, in the primary theme colour. Its close button
 * goes back through the view model's navigation dispatcher.
 */
package eu.cyrotix.ui.deletion

import android.os.Bundle
import android.view.View
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentDeletionFinishedBinding
import eu.cyrotix.ui.utils.BaseColor

class DeletedAccountFragment : BaseFragment<BaseViewModel, FragmentDeletionFinishedBinding>(BaseViewModel::class) {

    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val layoutId: Int = R.layout.fragment_deletion_finished

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            deletedAccountCloseBtn.setOnSafeClickListener {
                viewModel.dispatcher.navigateBack()
            }
        }
    }

    /**
     * Returns false in every case; it is not declared as an override.
     */
    fun isToolbarVisible(): Boolean = false
}
