/*
 * Bottom sheet offering two ways to attach a card, both driven by the isBusiness, profileId and
 * defaultCardId arguments that AddCardBottomSheetDialogArgs parses. Adding a new card is reported
 * back as a fragment result, while choosing from the list navigates through the view model's
 * dispatcher. The dialog keeps no state of its own and re-parses its arguments on each use.
 */
package eu.cyrotix.ui.profile.add

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogAddCardBinding

class AddCardBottomSheetDialog : BaseBottomSheetDialog<BaseViewModel, DialogAddCardBinding>(BaseViewModel::class) {
    override val layoutId = R.layout.dialog_add_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The body text is one of two string resources, chosen by the isBusiness flag. Any value
        // other than true takes the else branch.
        binding.addCardContentText.setText(
            getString(
                when (AddCardBottomSheetDialogArgs.fromBundle(
                    requireArguments(),
                ).isBusiness) {
                    true -> R.string.add_card_dialog_content_from_private
                    else -> R.string.add_card_dialog_content_from_business
                },
            ),
        )
        binding.addCardAddNew.setOnSafeClickListener {
            // Posts under the "REQUEST_GO_TO_ESPAGO" key. A listener registered for that key
            // receives a true flag and the isBusiness value.
            setFragmentResult(
                "REQUEST_GO_TO_ESPAGO",
                bundleOf(
                    "REQUEST_GO_TO_ESPAGO" to true,
                    "REQUEST_GO_TO_ESPAGO_IS_BUSINESS" to AddCardBottomSheetDialogArgs.fromBundle(requireArguments()).isBusiness,
                ),
            )
        }
        binding.addCardChooseFromList.setOnSafeClickListener {
            with(AddCardBottomSheetDialogArgs.fromBundle(requireArguments())) {
                // canClearCards is fixed to false, and navigation pops back to the paymentProfiles
                // destination.
                viewModel.dispatcher.toSetDefaultCard(
                    popUpTo = R.id.paymentProfiles,
                    isBusiness = isBusiness,
                    profileId = profileId,
                    defaultCardId = defaultCardId,
                    canClearCards = false,
                )
            }
        }
    }
}
