/*
 * Handles the results of the prepaid view model's Rx subscriptions by kind, casting each value to
 * its branch's type. Balance polling runs on mainHandler: a positive balance moves on to
 * checkClient, while a non-positive balance or a balance error reschedules verifyBalance after
 * 5000 ms. Loaded configurations lead to getProfileDetails, and errors in the configuration and
 * profile steps go to showError with a retry of the failed call and back navigation.
 */
package registration.prepaid

import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel

import io.reactivex.functions.Consumer

// kind selects which of the view model's subscription callbacks this instance acts as
class PrepaidViewModelConsumer(val viewModel: RegisterPrepaidViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when(kind) {
            0 -> { viewModel.run {
                it as PrepaidBalance
                if (it.prepaidBalance > 0) {
                    checkClient()
                } else {
                    // Removing every pending callback first leaves a single queued verifyBalance,
                    // so repeated empty balances do not stack up polls.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(
                        { verifyBalance() },
                        5000L
                    )
                    refreshing.postValue(false)
                }
            }}
            1 -> { viewModel.run {
                it as Throwable
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed(
                    { verifyBalance() },
                    5000L
                )
            } }
            2 -> { viewModel.run {
                it as String
        errorEvents.value = Event(it)
        refreshing.postValue(false)
            } }
            3 -> { viewModel.run {
                it as List<PrepaidConfiguration>
                mutablePrepaidConfigurations.postValue(it)
                getProfileDetails()
            } }
            4 -> { viewModel.run { showError(it as Throwable, { getPrepaid() }, dispatcher::navigateBack) } }
            5 -> { viewModel.run {
                it as Profiles
                // Null lists count as empty, so private profiles are posted ahead of business
                // ones.
                mutableProfiles.postValue(it.privateProfiles.orEmpty() + it.businessProfiles.orEmpty())

                it.privateProfile?.also {
                    it.email
                    it.firstName
                    it.lastName
                } ?: profilesRepository.refreshProfiles()

                refreshing.postValue(false)
            } }
            else -> { viewModel.run { showError(it as Throwable, { getProfileDetails() }, dispatcher::navigateBack) } }
        }
    }

}
