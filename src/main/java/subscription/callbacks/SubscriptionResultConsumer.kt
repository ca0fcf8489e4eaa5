/*
 * Applies one kind of subscription-flow result to SubscriptionViewModel by writing its mutable
 * state, stopping rental polling, triggering status checks and routing errors to showError with a
 * callback. Most branches cast the incoming value to the type they expect and return without
 * effect when it does not match, though some clear refresh or loading flags before that cast.
 */
package subscription.callbacks

import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.domain.models.Client.Status.ACTIVE
import eu.cyrotix.domain.models.Client.Status.BLOCKED
import eu.cyrotix.domain.models.Client.Status.IN_DEBT
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.subscription.SubscriptionViewModel
import io.reactivex.functions.Consumer

/**
 * Shared Rx callback for [SubscriptionViewModel]; [index] selects which result or error it handles.
 */
class SubscriptionResultConsumer(
    private val viewModel: SubscriptionViewModel,
    private val index: Int
) : Consumer<Any> {
    /**
     * Any index outside 0 to 8, negative ones included, falls through to the error branch at the
     * end.
     */
    override fun accept(it: Any?) {
        when (index) {
            // Starts a loading phase: isActive is cleared and loading is set before polling stops,
            // and the incoming value is ignored.
            0 -> {
                viewModel.mutableIsActive.setValue(false)
                viewModel.mutableLoading.setValue(true)
                viewModel.checkActiveRentalUseCase.stopPolling()
            }
            1 -> {
                viewModel.mutableLoading.setValue(false)
                viewModel.checkUserStatus()
                viewModel.checkActiveRentalUseCase.stopPolling()
            }
            // A missing or failed Result skips the state updates, but refreshing is still cleared
            // afterwards.
            2 -> {
                (it as? Result<Subscription>)
                    ?.getOrNull()
                    ?.let { subscription ->
                        viewModel.mutableSubscription.setValue(subscription)
                        with(viewModel) { mutableSubscription.reemit() }
                        // canResign is the inverse of resignation, so a subscription with
                        // resignation true gives false.
                        viewModel.mutableCanResign.setValue(!subscription.resignation)
                        with(viewModel) { mutableCanResign.reemit() }
                        viewModel.checkUserStatus()
                    }
                viewModel.refreshing.setValue(false)
            }
            // Refreshing is cleared before the cast, so even a non-Throwable value clears it;
            // errors are shown with a callback that calls resign.
            3 -> {
                viewModel.refreshing.setValue(false)
                val error = it as? Throwable ?: return
                viewModel.showError(error, { viewModel.resign() }, null)
            }
            4 -> {
                val status = it as? UserStatus
                // Active only if the status is ACTIVE, BLOCKED or IN_DEBT, a definition is loaded
                // and loading is exactly false; for example, ACTIVE with loading still null gives
                // false, and so does a null status.
                viewModel.mutableIsActive.setValue(
                    listOf(ACTIVE, BLOCKED, IN_DEBT).contains(status?.status)
                            && (viewModel.subscriptionDefinition.getValue() != null)
                            && viewModel.mutableLoading.getValue() == false
                )
            }
            5 -> {
                viewModel.refreshing.setValue(false)
                val error = it as? Throwable ?: return
                viewModel.showError(error, { viewModel.revoke() }, null)
            }
            6 -> {
                val result = it as Result<Subscription?>
                // A success wrapping null changes nothing, while a failure clears the
                // subscription, the validity date and the resign flag.
                if (result.isSuccess) {
                    result.getOrNull()?.let { subscription ->
                        if (viewModel.refreshingState.getValue() == true) {
                            viewModel.refreshing.setValue(false)
                        }
                        viewModel.mutableSubscription.setValue(subscription)
                        viewModel.mutableValidUntil.setValue(subscription.validTo)
                        viewModel.mutableCanResign.setValue(!subscription.resignation)
                    }
                } else {
                    viewModel.mutableSubscription.setValue(null)
                    viewModel.mutableValidUntil.setValue(null)
                    viewModel.mutableCanResign.setValue(false)
                }
            }
            // Non-String values are ignored; a String is posted wrapped in an Event, then a fixed
            // analytics event is logged and refreshing is cleared.
            7 -> {
                (it as? String ?: return).let {
                    viewModel.mutableMessageEvent.postValue(Event(it))
                    viewModel.analytics.logEvent("buy_panvip", null)
                    viewModel.refreshing.setValue(false)
                }
            }
            8 -> {
                (it as? SubscriptionDefinition ?: return).let {
                    viewModel.mutableSubscriptionDefinition.setValue(it)
                    viewModel.mutableDuration.setValue(it.gross)
                    if (viewModel.subscription.getValue() == null) {
                        viewModel.mutableCanResign.setValue(true)
                    }

                    // A cached client status sets isActive directly, and only ACTIVE counts here,
                    // unlike index 4; with no cached status, checkUserStatus is called instead.
                    viewModel.checkUserStatusUseCase.currentStatus?.let { clientStatus ->
                        viewModel.mutableIsActive.setValue(clientStatus == ACTIVE)
                    } ?: viewModel.checkUserStatus()
                    viewModel.loading.setValue(false)
                }
            }
            else -> {
                // Loading and the resign flag are reset before the type check, so any value
                // reaching this branch clears loading.
                viewModel.loading.setValue(false)
                if (viewModel.subscription.getValue() == null) {
                    viewModel.mutableCanResign.setValue(true)
                }
                val error = it as? Throwable ?: return
                // A 404 is treated as no definition, so null is stored and no error is shown;
                // other errors get a callback that reruns checkSubscriptionDefinition.
                if (error.is404()) {
                    viewModel.mutableSubscriptionDefinition.setValue(null)
                } else {
                    viewModel.showError(error, { viewModel.checkSubscriptionDefinition() }, null)
                }
            }
        }
    }
}
