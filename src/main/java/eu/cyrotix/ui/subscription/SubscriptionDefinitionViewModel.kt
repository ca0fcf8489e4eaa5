/*
 * Loads the subscription definition as soon as it is created, and buys a subscription for the
 * given payment details. buy creates a new subscription when the details are recurring and changes
 * the existing one otherwise. Both purchase paths send failures to handleBuyError, which picks a
 * recovery by the type of error. The inherited refreshing flag marks a purchase in progress.
 * Results of a created subscription and of the loaded definition are passed to
 * SubscriptionDefinitionConsumer with the indexes 0 and 1.
 */
package eu.cyrotix.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.ui.R
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails

import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.images.SingleLiveEvent
import app.ui.images.call
import subscription.callbacks.SubscriptionDefinitionConsumer

import java.net.SocketTimeoutException

class SubscriptionDefinitionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    val reviewRepository: ReviewRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) :  BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val price = MutableLiveData<Long>()
    /**
     * This is the same object as price, so observers of either one see the same values.
     */
    val countdownSecondsLive: LiveData<Long> = price
    val paymentUrl = MutableLiveData<String>()
    /**
     * This is the same object as paymentUrl.
     */
    val errorMessageLive: LiveData<String> = paymentUrl
    val _finishEvent = MutableLiveData<Unit>()
    val finishEventLive: LiveData<Unit> = _finishEvent
    val definitionLoaded = SingleLiveEvent<Unit>()

    init {
        // Loading starts at construction, before any observer is attached.
        getDefinition()
    }

    fun buy(paymentDetails: PaymentDetails.Subscription) {
        // Cleared by handleBuyError on any failure and by the success branch of
        // changeSubscription.
        refreshing.value = true
        if (paymentDetails.recurring) {
            disposables.addDisposable(subscriptionRepository.createSubscription(paymentDetails.profileId, paymentDetails.paymentProfileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        SubscriptionDefinitionConsumer(this, 0).accept(it)
                    }, { handleBuyError(it, paymentDetails) }
                ))
        } else {
            disposables.addDisposable(subscriptionRepository.changeSubscription(paymentDetails.profileId, paymentDetails.paymentProfileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    // The change branch handles success inline, reloading the subscription with
                    // false and then calling canReview.
                    checkSubscriptionUseCase.loadSubscription(false)
                    reviewRepository.canReview()
                }, {
                    handleBuyError(it, paymentDetails)
                }))
        }
    }

    fun getDefinition() {
        disposables.addDisposable(subscriptionRepository.getSubscriptionDefinition()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                SubscriptionDefinitionConsumer(this, 1).accept(it)
            }, { showError(it, ::getDefinition, dispatcher::navigateBack) }))
    }

    fun handleBuyError(it: Throwable, paymentDetails: PaymentDetails.Subscription) {
        refreshing.value = false
        // A socket timeout is shown as a long-polling timeout TransportError, with a retry that
        // repeats the same purchase.
        if (it is SocketTimeoutException) {
            showError(TransportError(errorCode = TransportError.ErrorCode.LONG_POLLING_TIMEOUT_EXCEPTION), { buy(paymentDetails) })
        } else if (it is ExceptionBase.SubscriptionFailedException) {
            // Shows the exception's own title and message with a close button, and offers no
            // retry.
            showErrorMessage(it.message, it.title, positiveButtonTextRes = R.string.common_close)
        } else if (it is TransportError && it.errorCode == TransportError.ErrorCode.ACCOUNT_0002) {
            // For ACCOUNT_0002 no error is shown and the subscription is reloaded.
            checkSubscriptionUseCase.loadSubscription()
        } else {
            showError(it, {
                // The retry reloads the definition when the error maps to SUBSCRIPTION_OUTDATED
                // and repeats the purchase otherwise.
                if (it is TransportError && it.codeToApiError() == ApiError.SUBSCRIPTION_OUTDATED) getDefinition() else buy(paymentDetails)
            })
        }
    }
}
