/*
 * Rx consumers that write results into PrepaidViewModel's LiveData, with one instance per Kind and
 * the value cast to the type that Kind expects. Data kinds set the balance, configurations or
 * buyEnabled and close the matching spinner. Error kinds call showError with a retry action and
 * clear the loading flags. Most branches assign .value directly, which LiveData allows only on the
 * main thread, so these consumers must run there; only SHOW_ERROR uses postValue.
 */
package prepaid.observers

import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.ui.prepaid.PrepaidViewModel
import io.reactivex.functions.Consumer

class PrepaidViewModelConsumer(
        val viewModel: PrepaidViewModel,
        val kind: Kind
): Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (kind) {
            // Buying is enabled only when the status is ACTIVE, BLOCKED or IN_DEBT; any other
            // status sets buyEnabled to false.
            Kind.STATUS -> viewModel.buyEnabled.value = listOf(
                    Client.Status.ACTIVE,
                    Client.Status.BLOCKED,
                    Client.Status.IN_DEBT
            ).contains((t as UserStatus).status)
            Kind.NOTIFY_BALANCE -> {
                viewModel.updateBalance(t as PrepaidBalance)
                // This clears only the refresh indicator, not the main loader that
                // NOTIFY_BALANCE_AND_CONFIGURATIONS closes.
                viewModel.refreshing.value = false
            }
            Kind.RESET_ON_ERROR -> {
                // Retries through refresh with no second action. It clears isRefreshing but not
                // the loader, unlike HANDLE_ERROR.
                viewModel.showError(t as Throwable, { viewModel.refresh() }, null)
                viewModel.refreshing.value = false
                viewModel.isTopUpLoading.value = false
                viewModel.isBuyLoading.value = false
                viewModel.isPaymentLoading.value = false
            }
            Kind.NOTIFY_PROFILES -> {
                // The profile fields are read but their values are not used.
                val privateProfile = (t as Profiles).privateProfile
                if (privateProfile != null) {
                    privateProfile.email
                    privateProfile.firstName
                    privateProfile.lastName
                }
            }
            Kind.NOTIFY_BALANCE_AND_CONFIGURATIONS -> {
                // The pair cast is unchecked, so a type mismatch fails later at sortedBy or
                // updateBalance. Amounts 50, 10, 20 are published as 10, 20, 50, and equal amounts
                // keep their order because sortedBy is stable.
                val pair = t as Pair<List<PrepaidConfiguration>, PrepaidBalance>
                // Configurations are published sorted by amount, ascending. The loader closes
                // only after both values are set.
                viewModel.configurations.value = pair.first.sortedBy { it.amount }
                viewModel.updateBalance(pair.second)
                viewModel.loading.value = false
            }
            Kind.HANDLE_ERROR -> {
                // Retries through getData and offers navigateBack. It closes the loader but not
                // isRefreshing.
                viewModel.showError(t as Throwable, { viewModel.getData() }, viewModel.dispatcher::navigateBack)
                viewModel.loading.value = false
                viewModel.isTopUpLoading.value = false
                viewModel.isBuyLoading.value = false
                viewModel.isPaymentLoading.value = false
            }
            Kind.SHOW_ERROR -> {
                // postValue can be called from any thread, and the message arrives wrapped in an
                // Event.
                viewModel.messageEvent.postValue(Event(t as String))
                viewModel.refreshing.value = false
            }
        }
    }

    enum class Kind {
        STATUS,
        NOTIFY_BALANCE,
        RESET_ON_ERROR,
        NOTIFY_PROFILES,
        NOTIFY_BALANCE_AND_CONFIGURATIONS,
        HANDLE_ERROR,
        SHOW_ERROR
    }
}
