/*
 * Runs the prepaid registration step: at construction it loads the prepaid configurations, and
 * later it buys or tops up a prepaid product, fetches account balances and profiles. Each
 * repository call is observed on the main thread, and its subscription is kept in disposables
 * until onCleared. Results go to consumer objects, and state reaches the UI through pairs of
 * public mutable holders and read-only LiveData views. A failed purchase handled by handleBuyError
 * either shows a dialog offering a confirmed retry or shows an error whose action repeats the
 * purchase unconfirmed.
 */
package eu.cyrotix.ui.registration.prepaid

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.base.ui.utils.MutableEventLiveData
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.observers.TaskDispatcher
import registration.prepaid.PrepaidErrorConsumer
import registration.prepaid.PrepaidViewModelConsumer

/**
 * The members refreshing, dispatcher, disposables, showError and showErrorMessage are not declared
 * here and come from StepperViewModel, which also receives the use case, navigation dispatcher and
 * analytics.
 */
class RegisterPrepaidViewModel(
    private val prepaidRepository: PrepaidRepository,
    val profilesRepository: ProfilesRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    /**
     * No code in this class writes completionTrigger, so completion only changes when outside code
     * sets it.
     */
    val completionTrigger: MutableLiveData<Unit> = MutableLiveData()
    val completion: LiveData<Unit> = completionTrigger

    val errorEvents: MutableEventLiveData<String> = MutableEventLiveData()
    val errors: LiveData<Event<String>> = errorEvents

    /**
     * Starts as an empty list, so observers see a non-null list before getPrepaid's result
     * arrives.
     */
    val mutablePrepaidConfigurations =
        MutableLiveData<List<PrepaidConfiguration>>(emptyList())
    val prepaidConfigurations: LiveData<List<PrepaidConfiguration>> =
        mutablePrepaidConfigurations

    /**
     * Only handleBuyError writes here, and only for the buy-in-progress case.
     */
    private val buyMessageEvents: MutableLiveData<OneTimeEvent<Message>> =
        MutableLiveData()
    val buyMessages: LiveData<OneTimeEvent<Message>> = buyMessageEvents

    /**
     * Has no initial value, so profiles stays null until something sets it.
     */
    val mutableProfiles: MutableLiveData<List<Profile>> = MutableLiveData()
    val profiles: LiveData<List<Profile>> = mutableProfiles

    /**
     * Main-looper handler whose pending callbacks onCleared removes.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Sets refreshing to true right away, because the configuration load starts as soon as the
        // view model is created.
        getPrepaid()
    }

    override fun onCleared() {
        // A null token removes every pending callback and message, so no delayed post runs after
        // the view model is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        disposables.clear()
    }

    /**
     * Only REGISTRATION_COMPLETED is allowed; it goes to the map with the back stack
     * cleared, and every other step returns false.
     */
    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        if (nextStep == RegistrationStep.REGISTRATION_COMPLETED) {
            // Turns the spinner off before leaving the step.
            refreshing.setValue(false)
            dispatcher.goToMap(registrationCompleted = true)
            return true
        }
        return false
    }

    /**
     * The override value is sent as confirmed; normal calls use false, and the buy-and-pay button
     * in the in-progress dialog calls again with true.
     */
    fun buyProduct(product: PaymentDetails, override: Boolean = false) {
        refreshing.setValue(true)
        // TPayPrepaid creates an account, Prepaid tops up with a payment profile, and any other
        // PaymentDetails only turns the spinner off without a request.
        when (product) {
            is PaymentDetails.TPayPrepaid -> {
                val single = prepaidRepository.createPrepaidAccount(
                    prepaidId = product.prepaidId,
                    profileId = product.profileId,
                    confirmed = override
                )
                    .observeOn(AndroidSchedulers.mainThread())
                // The observer is built explicitly so the same object can be subscribed and then
                // kept as a disposable.
                val observer = ConsumerSingleObserver(
                    PrepaidViewModelConsumer(this, 2),
                    PrepaidErrorConsumer(this, product, 0)
                )
                single.subscribe(observer)
                // Added after subscribe, so the active subscription is disposed when disposables
                // are cleared.
                disposables.addDisposable(observer)
            }
            is PaymentDetails.Prepaid -> disposables +=
                prepaidRepository.topUpPrepaid(
                    prepaidId = product.prepaidId,
                    profileId = product.profileId,
                    paymentProfileId = product.paymentProfileId,
                    confirmed = override
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskDispatcher(this), PrepaidErrorConsumer(this, product, 1))
            else -> refreshing.setValue(false)
        }
    }

    fun fetchAccountBalances(selected: Boolean) {
        // The selected flag decides whether the spinner shows; verifyBalance passes false for a
        // silent check.
        refreshing.setValue(selected)
        disposables +=
            prepaidRepository
                .getAccountBalances()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PrepaidViewModelConsumer(this, 0),
                    PrepaidViewModelConsumer(this, 1)
                )
    }

    /**
     * Checks the account balance again without showing the spinner, as the delayed re-check after
     * a zero balance or a failed check.
     */
    fun verifyBalance() {
        fetchAccountBalances(false)
    }

    fun getPrepaid() {
        // Each call adds another subscription and shows the spinner until a consumer ends it.
        refreshing.setValue(true)
        disposables +=
            prepaidRepository.getPrepaidConfigurations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrepaidViewModelConsumer(this, 3), PrepaidViewModelConsumer(this, 4))
    }

    fun getProfileDetails() {
        // Nothing in this class calls this method, so profiles load only when outside code asks.
        disposables +=
            profilesRepository.observeProfiles().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrepaidViewModelConsumer(this, 5), PrepaidViewModelConsumer(this, 6))
    }

    fun handleBuyError(error: Throwable, paymentDetails: PaymentDetails) {
        // The spinner is turned off first, whichever error branch follows.
        refreshing.setValue(false)
        if (error is TransportError) {
            // Only this API error opens the non-cancelable dialog; the return keeps the generic
            // error from also showing.
            if (error.codeToApiError() == ApiError.ANOTHER_PRODUCT_BUY_IN_PROGRESS) {
                buyMessageEvents.setValue(
                    OneTimeEvent(
                        Message(
                            titleRes = Message.Res(R.string.prepaid_already_processing_title),
                            messageRes = Message.Res(R.string.prepaid_already_processing_content),
                            image = R.drawable.ic_birdman_survey,
                            blueBtnText = R.string.prepaid_already_processing_wait_action,
                            whiteBtnText = R.string.prepaid_buy_and_pay,
                            blueBtnListener = null,
                            whiteBtnListener = { buyProduct(paymentDetails, true) },
                            isCancelable = false,
                            onDismiss = null
                        )
                    )
                )
                return
            }

            // Any other transport error shows a standard error whose retry repeats the purchase
            // with confirmed false.
            showError(error, { buyProduct(paymentDetails, false) })
        } else if (error is ExceptionBase.PrepaidFailedException) {
            // A prepaid failure shows its own title and message with only a close button, so it
            // offers no retry.
            showErrorMessage(
                message = error.message,
                title = error.title,
                positiveButtonTextRes = R.string.common_close
            )
        } else {
            // Any other throwable is treated like a transport error, with the same unconfirmed
            // retry.
            showError(error, { buyProduct(paymentDetails, false) })
        }
    }
}
