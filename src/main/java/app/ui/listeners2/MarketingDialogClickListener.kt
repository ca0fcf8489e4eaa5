package app.ui.listeners2

import android.view.View
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsMarketingDialog

class MarketingDialogClickListener(val dialog: RegisterAgreementsMarketingDialog, val index: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // Index 0 goes back without dismissing; any other index only dismisses.
            0 -> dialog.viewModel.dispatcher.navigateBack()
            else -> dialog.dismiss()
        }
    }
}
