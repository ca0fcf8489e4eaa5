/*
 * Handles Rx callbacks by writing into AgreementsViewModel state, and each instance serves the one
 * handler that kind picks. Handlers 0 and 1 save and navigate, handler 2 loads the downloaded
 * agreements and acceptances into live data, handler 3 shows an error that can retry the download,
 * and any other kind stops refreshing and goes back.
 */
package app.agreements.callbacks

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel
import io.reactivex.functions.Consumer

// kind selects which of the view model's callbacks this instance handles
class AgreementsViewModelConsumer(
        private val viewModel: AgreementsViewModel,
        private val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(value)
            1 -> accept1(value)
            2 -> accept2(value)
            3 -> accept3(value)
            else -> accept4(value)
        }
    }

    private fun accept0(value: Any?) {
        viewModel.saveItemsAndNavigate((value as MobileTrackingAgreement).id)
    }

    private fun accept1(value: Any?) {
        viewModel.saveItemsAndNavigate(null)
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
    }

    private fun accept2(value: Any?) {
        // The value must be a Pair of the agreements and their acceptances.
        val (agreements, acceptances) = value as Pair<List<Agreement>, List<AgreementAcceptance>>
        // For example, acceptances a accepted and b not accepted give the selection {a}.
        viewModel.acceptedIdsData.value = acceptances.filter { it.accepted }.map { it.agreementId }.toMutableSet()
        // The null fallback adds nothing to originalIds.
        viewModel.originalIds.addAll(viewModel.acceptedIdsData.value as Set<String>? ?: emptyList())
        // An acceptance with no matching agreement counts as not required, so it is left out.
        viewModel.savedIds.addAll(
                acceptances.filter { it.accepted && (agreements.find { agreement ->
                    agreement.id == it.agreementId
                }?.required ?: false) }.map { it.agreementId }.toMutableList()
        )
        (viewModel.agreementsData as MutableLiveData<List<Agreement>>).value = agreements
        viewModel.updateCanSave()
        viewModel.loading.value = false
    }

    private fun accept3(value: Any?) {
        // The retry lambda calls download again, and the second callback navigates back.
        viewModel.showError(value as Throwable, { viewModel.download() }, viewModel.dispatcher::navigateBack)
    }

    private fun accept4(value: Any?) {
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
    }
}
