/*
 * Reports each checkbox toggle as a fragment result keyed AGREEMENTS_MARKETING, with the new
 * checked state in its bundle, for whichever fragment listens for that key.
 */
package app.ui.listeners2

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsMarketingDialog

class MarketingCheckedListener(val dialog: RegisterAgreementsMarketingDialog): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.setFragmentResult("AGREEMENTS_MARKETING", bundleOf("AGREEMENTS_MARKETING_CHECKED" to isChecked))
    }
}
