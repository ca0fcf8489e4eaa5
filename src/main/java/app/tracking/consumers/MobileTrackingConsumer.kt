/*
 * Handles the results of the mobile tracking consent flow, with caseIndex choosing what each value
 * means: 0 is an error from accepting the agreement, 1 is a Profiles result, and any other index
 * is an error from updating the client. Each error branch shows a message whose retry repeats the
 * failed call, then clears loading.
 */
package app.tracking.consumers

import com.norrovio.lib.AmProperties
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel
import io.reactivex.functions.Consumer
import kotlin.Unit

class MobileTrackingConsumer(private val viewModel: MobileTrackingInfoViewModel, private val caseIndex: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when(caseIndex){
            0 -> {
                val error = result as Throwable
                viewModel.showError(error, { viewModel.acceptMobileTrackingAgreement() }, null)
                viewModel.loading.setValue(false)
            }
            1 -> {
                val profiles = result as Profiles
                // Without a private profile nothing is synced, but acceptance is still posted
                // below.
                profiles.privateProfile?.let {
                    it.email?.let { email -> viewModel.salesManago.syncEmail(email) }
                    val monitor = viewModel.salesManago
                    monitor.sendUserProperties(AmProperties().apply { addProperty("user_id", it.clientId) })
                }
                viewModel.mutableAccepted.postValue(Unit)
            }
            else -> {
                val error = result as Throwable
                viewModel.showError(error, { viewModel.updateSalesManagoClient() }, null)
                viewModel.loading.setValue(false)
            }
        }
    }
}
