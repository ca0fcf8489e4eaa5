/*
 * Drives the registration stepper's status checks, its end-of-registration dialog and its logout.
 * checkClient polls the user status, maps and casts each emission to a RegistrationStatus on the
 * main thread, and passes the results, errors and completion to separate consumers that receive
 * this model. The refreshing flag is set before a refreshing check and cleared on logout. Each
 * subscription is held in the shared disposables container.
 */
package eu.cyrotix.ui.shared

import com.google.firebase.analytics.FirebaseAnalytics
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import app.dorrinor.MixedErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mapping.ResponseMapper
import app.callbacks4.ViewCallback
import app.registration.stepper.RegistrationStatusConsumer

open class StepperViewModel constructor(val checkUserStatusUseCase: CheckUserStatusUseCase,
                                                navigationDispatcher: NavigationDispatcher,
                                                firebaseAnalytics: FirebaseAnalytics)
    : BaseViewModel(navigationDispatcher, firebaseAnalytics)
{
    /**
     * Returns false unless a subclass overrides it, so by default no step is allowed.
     */
    open fun isStepAllowed(nextStep: RegistrationStep) = false

    @JvmOverloads
    fun checkClient(refreshIfErr: Boolean = true, animate: Boolean = false)
    {
        // Only a check that refreshes on error turns the indicator on, and only when it is not
        // already true, so no repeat value is set.
        if (refreshIfErr && refreshing.value != true)
            refreshing.value = true

        // An emission that is not a RegistrationStatus after mapping fails the cast and goes to
        // MixedErrorConsumer rather than the status consumer.
        val subscription = checkUserStatusUseCase
            .startStatusPolling(false)
            .map(ResponseMapper.REGISTRATION_STATUS_INSTANCE)
            .cast(RegistrationStatus::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RegistrationStatusConsumer(refreshIfErr, this, animate),
                MixedErrorConsumer(refreshIfErr, this),
                ViewCallback(this))
        // Holding the subscription in disposables lets it be disposed together with the model's
        // other work.
        disposables.addDisposable(subscription)
    }

    /**
     * Shows a non-cancelable dialog; on the positive button it re-emits unitEvent first and then
     * runs onEnd.
     */
    fun endRegistrationProcess(onEnd: () -> Unit){
        showDialog(
            R.string.register_end_content,
            R.string.register_end_title,
            R.drawable.ic_birdman_survey,
            R.string.register_end_back,
            R.string.common_yes,
            onPositiveButtonCallback = {
                unitEvent.reemit()
                onEnd()
            },
            cancelable = false,
            closeOnAction = true)
    }

    /** Ends the stepper after a logout call, whether it succeeded or failed. */
    fun handleLogout() {
        // The indicator is cleared before logout so it is not left on after the stepper closes.
        refreshing.value = false
        dispatcher.logout()
    }
}
