/*
 * Bottom sheet shown when the user cannot proceed. The required isUserBlocked argument picks
 * either the blocked title, text and image or the low-balance set. Both action buttons dismiss the
 * sheet first and then navigate through the view model's dispatcher. The close image only
 * dismisses.
 */
package eu.cyrotix.ui.blocked

import android.os.Bundle
import android.view.View
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogUserBlockedBinding

class UserBlockedBottomSheetDialog : BaseBottomSheetDialog<UserBlockedViewModel, DialogUserBlockedBinding>(
        UserBlockedViewModel::class
) {

    override val layoutId = R.layout.dialog_user_blocked

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalArgumentException if the arguments lack isUserBlocked, so the dialog must
        // always be opened with that key.
        val isUserBlocked = UserBlockedBottomSheetDialogArgs.fromBundle(requireArguments()).isUserBlocked

        binding.apply {
            titleText.text = getString(if (isUserBlocked) {
                R.string.blocked_user_dialog_title
            } else R.string.low_balance_pop_up_title)

            contentText.text = getString(if (isUserBlocked) {
                R.string.blocked_user_dialog_content
            } else R.string.low_balance_dialog_content)

            birdmanImage.setImageResource(
                    if (isUserBlocked) {
                        R.drawable.ic_birdman_rent_with_wrong_status
                    } else R.drawable.ic_birdman_low_balance
            )

            addCardButton.setOnSafeClickListener {
                dismiss()
                viewModel.run {
                    // The business flag is read from the stored profile type at click time, not
                    // when the sheet opens, and is passed to toEspago together with true.
                    val isBusiness = profilesRepository.getProfileType() == ProfileType.BUSINESS
                    dispatcher.toEspago(isBusiness, true)
                }
            }

            addFundsButton.setOnSafeClickListener {
                dismiss()
                viewModel.dispatcher.toPrepaid()
            }

            closeImage.setOnClickListener { dismiss() }
        }
    }
}
