/*
 * Handles RxJava results for the registration agreements screen, with the index choosing the role.
 * Index 0 takes the downloaded agreements and acceptances and fills the view model. Index 1
 * reports a download error with retry and back actions. Any other index stops refreshing and
 * reports a migration error.
 */
package app.ui.listeners2

import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import io.reactivex.functions.Consumer

class RegisterAgreementsConsumer(val viewModel: RegisterAgreementsViewModel, val index: Int): Consumer<Any?> {
    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                val (agreements, acceptances) = value as Pair<List<Agreement>?, List<AgreementAcceptance>>

                viewModel.mutableSelectedIds.value = acceptances!!
                        .filter { it.accepted }
                        .map { it.agreementId }.toMutableSet()
                viewModel.mutableAgreements.value = agreements ?: listOf()
                viewModel.updateNextEnabled()
                // The flag compares counts only: 3 accepted ids against 3 agreements gives true,
                // and 2 against 3 gives false.
                viewModel.dispatcher.showAgreementsMarketingDialog(viewModel.mutableSelectedIds.value?.size == viewModel.mutableAgreements.value?.size)
                viewModel.loading.value = false
            }
            1 -> {
                val t = value as Throwable

                viewModel.showError(t, { viewModel.download() }, viewModel.dispatcher::navigateBack)
            }
            else -> {
                val t = value as Throwable

                viewModel.refreshing.value = false
                viewModel.showError(t, { viewModel.migrate() }, null)
            }
        }
    }
}
