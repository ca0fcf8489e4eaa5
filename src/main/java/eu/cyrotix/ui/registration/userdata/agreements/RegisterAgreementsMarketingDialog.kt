/*
 * Bottom sheet with a marketing switch that starts from the checkedAll argument. It reports the
 * switch state to the parent under the result key "AGREEMENTS_MARKETING" with the Boolean
 * "AGREEMENTS_MARKETING_CHECKED".
 */
package eu.cyrotix.ui.registration.userdata.agreements

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogAgreementsMarketingBinding

class RegisterAgreementsMarketingDialog : BaseBottomSheetDialog<BaseViewModel, DialogAgreementsMarketingBinding>(BaseViewModel::class) {
    override val layoutId = R.layout.dialog_agreements_marketing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch is set before its listener is attached, so the starting value sends no
        // result.
        binding.marketingSwitch.isChecked = RegisterAgreementsMarketingDialogArgs.fromBundle(requireArguments()).checkedAll
        binding.nextButton.setOnClickListener {
            setFragmentResult("AGREEMENTS_MARKETING", bundleOf("AGREEMENTS_MARKETING_CHECKED" to binding.marketingSwitch.isChecked))
            dismiss()
        }
        // Each toggle sends a result at once, so the change still reaches the parent if the sheet
        // is then closed with the close button, which sends nothing itself.
        binding.marketingSwitch.setOnCheckedChangeListener { _, isChecked ->
            setFragmentResult("AGREEMENTS_MARKETING", bundleOf("AGREEMENTS_MARKETING_CHECKED" to isChecked))
        }
        binding.closeButtonImage.setOnClickListener { dismiss() }
    }
}
