/*
 * Drives a subscription screen: it holds live data for the user's current subscription, whether it
 * can still be resigned, the offered subscription definition and the rental polling state, and
 * runs the buy, resign and revoke calls against the repository. Construction starts rental
 * polling, reads the current subscription synchronously and then follows later changes through a
 * long-lived stream. Every Rx call is observed on the main thread so LiveData values can be set
 * directly, and each subscription is added to the inherited disposables. After a buy, resign or
 * revoke succeeds, observeSubscriptionStatus writes the refreshed subscription. Failures go
 * through handleBuyError or the inherited showError, which gets a retry callback.
 */
package eu.cyrotix.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.base.ui.utils.MutableEventLiveData
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails

import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.images.SingleLiveEvent
import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException

import org.joda.time.DateTime

/**
 * The analytics argument defaults to Firebase.analytics and is passed with the navigation
 * dispatcher to BaseViewModel. BaseViewModel supplies the disposables, loading, refreshing and
 * analytics members and the showError family used below.
 */
class SubscriptionViewModel(
    val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    val reviewRepository: ReviewRepository,
    val checkUserStatusUseCase: CheckUserStatusUseCase,
    val checkActiveRentalUseCase: CheckActiveRentalUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(
    navigationDispatcher,
    firebaseAnalytics
) {
    val mutableIsEnabled = MutableLiveData<Boolean>()
    val isEnabled: LiveData<Boolean> get() = mutableIsEnabled

    val mutableMessageEvent: MutableEventLiveData<String> = MutableEventLiveData()
    val messageEvent: LiveData<Event<String>> get() = mutableMessageEvent

    /**
     * Null means there is no subscription or the last observed result was a failure, since every
     * write stores getOrNull().
     */
    val mutableSubscription = MutableLiveData<Subscription?>()
    val subscription get() = mutableSubscription as LiveData<Subscription?>

    val mutableSubscriptionDefinition = MutableLiveData<SubscriptionDefinition?>()
    val subscriptionDefinition get() = mutableSubscriptionDefinition as LiveData<SubscriptionDefinition?>

    /**
     * True unless the current subscription has resignation set. With no subscription it is also
     * true, because the missing resignation falls back to false before being negated.
     */
    val mutableCanResign = MutableLiveData<Boolean>()
    val canResign get() = mutableCanResign as LiveData<Boolean>

    val mutableMessage: MutableLiveData<OneTimeEvent<Message>> = MutableLiveData()
    val message get() = mutableMessage as LiveData<OneTimeEvent<Message>>

    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()

    val mutableBuyEnabled = MediatorLiveData<Boolean>()
    val buyEnabled: LiveData<Boolean> get() = mutableBuyEnabled

    val mutableDuration = MutableLiveData<Long>()
    val duration get() = mutableDuration as LiveData<Long>

    val mutableValidUntil = MutableLiveData<DateTime>()
    val validUntil get() = mutableValidUntil as LiveData<DateTime>

    val mutableIsActive = MutableLiveData<Boolean>()
    val isActive get() = mutableIsActive as LiveData<Boolean>

    internal val mediatorInfoType = MediatorLiveData<SubscriptionInfoType>()

    // Whether the resign or restore action is offered (SubscriptionStateObserver)
    val mutableActionVisible = MutableLiveData<Boolean>()

    // Fires once a resign or revoke has gone through
    val actionCompleted = SingleLiveEvent<Unit>()

    /**
     * Declared before the init block, so it is already false when init reads it.
     */
    private var clickTracked = false

    init {
        checkActiveRental()
        // Reading the current subscription synchronously gives the screen a value before the
        // stream below emits.
        mutableSubscription.value = checkSubscriptionUseCase.getCurrentSubscription()
        mutableCanResign.value = !(mutableSubscription.value?.resignation ?: false)
        // click_panvip is logged at most once per view model, and only when no subscription was
        // present at construction.
        if (!clickTracked && subscription.value == null) {
            analytics.logEvent("click_panvip", null)
            clickTracked = true
        }

        // This stream stays open with the view model's disposables. Unlike the one in
        // observeSubscriptionStatus, it updates canResign as well as the subscription on each
        // emission.
        disposables.addDisposable(checkSubscriptionUseCase.observeSubscription(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mutableSubscription.value = it.getOrNull()
                mutableCanResign.value = !(it.getOrNull()?.resignation ?: false)
            })

        checkSubscriptionDefinition()

        mutableBuyEnabled.addSource(canResign) { }
        mutableBuyEnabled.addSource(mutableLoading) { }

        mediatorInfoType.addSource(canResign) { }
        mediatorInfoType.addSource(subscription) { }
        mediatorInfoType.addSource(mutableLoading) { }
    }

    /**
     * Recurring plans are created and then observed at once with loading kept on. One-off plans go
     * through changeSubscription and then poll user status, which in turn starts the subscription
     * observation. A failure from either call goes to handleBuyError with the same payment
     * details, so a retry can repeat the purchase.
     */
    fun buySubscription(subscription: PaymentDetails.Subscription) {
        loading.value = true
        if (subscription.recurring) disposables.addDisposable(
            subscriptionRepository.createSubscription(
                subscription.profileId,
                subscription.paymentProfileId
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    observeSubscriptionStatus(true)
                }, {
                    handleBuyError(it, subscription)
                })
        )
        else disposables.addDisposable(
            subscriptionRepository.changeSubscription(
                subscription.profileId,
                subscription.paymentProfileId
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkUserStatus()
                }, {
                    handleBuyError(it, subscription)
                })
        )
    }

    /**
     * Every emitted item sets isActive to false and completion sets it to true. Each call adds a
     * new polling subscription to the disposables.
     */
    fun checkActiveRental() {
        disposables.addDisposable(checkActiveRentalUseCase.startPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableIsActive.value = false
            }, {
                // Retrying restarts polling from scratch by calling this method again. Completion
                // of the stream (no rental going on) lets the user buy.
                showError(it, { checkActiveRental() })
            }, {
                mutableIsActive.value = true
            })
        )
    }

    /**
     * Sets refreshing before the request and clears it only in the success path. An error offers a
     * retry that calls this method again.
     */
    fun checkSubscriptionDefinition() {
        refreshing.value = true
        disposables.addDisposable(subscriptionRepository.getSubscriptionDefinition()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableSubscriptionDefinition.value = it
                refreshing.value = false
            }, {
                showError(it, ::checkSubscriptionDefinition)
            })
        )
    }

    /**
     * Each status emission restarts the subscription observation with loading on. Because
     * observeSubscriptionStatus replaces its previous observation, repeated emissions leave only
     * one of them tracked.
     */
    fun checkUserStatus() {
        disposables.addDisposable(checkUserStatusUseCase.startStatusPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                observeSubscriptionStatus(true)
            }, {})
        )
    }

    /**
     * Clears loading first, then picks one dialog by error type. Branches are tested in order, so
     * a TransportError matching the timeout branch never reaches the ACCOUNT_0002 check.
     */
    fun handleBuyError(
        error: Throwable,
        subscription: PaymentDetails.Subscription
    ) {
        loading.value = false
        when {
            // && binds tighter than ||, so this matches a socket timeout, or a TransportError
            // whose code maps to LONG_POLLING_TIMEOUT_EXCEPTION. A TransportError with any other
            // code falls through to the later branches.
            error is SocketTimeoutException || error is TransportError && error.codeToApiError() == ApiError.LONG_POLLING_TIMEOUT_EXCEPTION -> {
                mutableMessage.value =
                    OneTimeEvent(
                        Message(
                            titleRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                            messageRes = Message.Res(R.string.espago_3ds_processing_timeout_dialog_content),
                            image = R.drawable.ic_birdman_survey,
                            blueBtnText = R.string.common_close,
                            isCancelable = true
                        )
                    )
            }
            // Title and message come from the exception itself rather than from string resources.
            error is ExceptionBase.SubscriptionFailedException -> {
                showErrorMessage(
                    message = error.message,
                    title = error.title,
                    positiveButtonTextRes = R.string.common_close
                )
            }
            // ACCOUNT_0002 shows its own dialog with title resource 0, then re-reads the
            // subscription with loading set to false so the screen picks up the stored
            // subscription.
            error is TransportError && error.errorCode == TransportError.ErrorCode.ACCOUNT_0002 -> {
                showMessage(
                    0,
                    R.string.error_subscription_already_active,
                    R.drawable.ic_birdman_survey,
                    R.string.common_close
                )
                observeSubscriptionStatus(false)
            }
            else -> {
                // The retry reloads the subscription definition when the error maps to
                // SUBSCRIPTION_OUTDATED. Otherwise it repeats the purchase with the same payment
                // details.
                showError(
                    error,
                    onRetryClick = {
                        if (error is TransportError && error.codeToApiError() == ApiError.SUBSCRIPTION_OUTDATED) checkSubscriptionDefinition()
                        else buySubscription(subscription)
                    }
                )
            }
        }
    }

    // Only one status observation is kept; an earlier one is dropped before a new one starts.
    private var pendingCheckDisposable: Disposable? = null
    /**
     * The refreshing parameter shadows the inherited refreshing member, so loading takes the
     * argument. For example, true after a buy keeps the indicator on, and false after resign or
     * revoke clears it. Only the subscription is written here; canResign follows through the
     * stream opened in init.
     */
    fun observeSubscriptionStatus(refreshing: Boolean = false) {
        loading.value = refreshing
        // Dropping the earlier handle from disposables before subscribing keeps the most recently
        // started observation as the only one tracked here.
        pendingCheckDisposable?.let {
            disposables.remove(it)
        }
        val newPendingCheckDisposable = checkSubscriptionUseCase.observeSubscription(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mutableSubscription.value = it.getOrNull()
            }
        disposables.addDisposable(newPendingCheckDisposable)
        pendingCheckDisposable = newPendingCheckDisposable
    }

    /**
     * Turns loading on, then on success re-observes with the default false, which clears it. On
     * error, showError offers this same call as the retry.
     */
    fun resign() {
        loading.value = true
        disposables.addDisposable(subscriptionRepository.resign()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                observeSubscriptionStatus()
            }, {
                showError(it, ::resign)
            })
        )
    }

    /**
     * Same flow as resign, but through the repository's revoke call, with revoke itself as the
     * retry.
     */
    fun revoke() {
        loading.value = true
        disposables.addDisposable(subscriptionRepository.revoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                observeSubscriptionStatus()
            }, {
                showError(it, ::revoke)
            })
        )
    }
}
