/*
 * Drives the prepaid screen: it loads prepaid configurations and account balances, exposes them as
 * LiveData, and starts prepaid purchases or top-ups through PrepaidRepository. Each Rx chain is
 * observed on the Android main thread, and its subscription is added to the inherited disposables,
 * so callbacks can use setValue and are released together. Results and failures go to consumer
 * objects built with this view model and a Kind. Failed purchases passed to handleBuyError become
 * one-time dialog events, and their buttons can call buyProduct again, with or without force.
 */
package eu.cyrotix.ui.prepaid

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
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.PrepaidConfiguration
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

import java.net.SocketTimeoutException

import app.messaging.handlers.LambdaAdapter
import app.observers.TaskDispatcher

import prepaid.observers.PrepaidPaymentErrorConsumer
import prepaid.observers.PrepaidViewModelConsumer

/**
 * firebaseAnalytics defaults to Firebase.analytics so callers may omit it; it and
 * navigationDispatcher are handed straight to BaseViewModel.
 */
class PrepaidViewModel(
    private val prepaidRepository: PrepaidRepository,
    val profilesRepository: ProfilesRepository,
    val reviewRepository: ReviewRepository,
    val checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Each public Live property is the same object as its mutable field, typed read-only for
     * observers.
     */
    val isLoadingLive: LiveData<Boolean> = isLoading

    val messageEvent = MutableEventLiveData<String>()
    val errorEventsLive: LiveData<Event<String>> = messageEvent

    val configurations = MutableLiveData<List<PrepaidConfiguration>>()
    val configurationsLive: LiveData<List<PrepaidConfiguration>> = configurations

    /**
     * Balances start at 0, so observers see a zero balance before the first load; the Boolean
     * flags further down start with no value.
     */
    private val _totalBalance = MutableLiveData(0L)
    val totalBalanceLive: LiveData<Long> = _totalBalance

    private val _prepaidBalance = MutableLiveData(0L)
    val prepaidBalanceLive: LiveData<Long> = _prepaidBalance

    private val _bonusBalance = MutableLiveData(0L)
    val bonusBalanceLive: LiveData<Long> = _bonusBalance

    private val _debtBalance = MutableLiveData(0L)
    val debtBalanceLive: LiveData<Long> = _debtBalance

    private val _excessPaymentBalance = MutableLiveData(0L)
    /**
     * polishCodeBalanceLive exposes the excess-payment balance rather than a separate value.
     */
    val polishCodeBalanceLive: LiveData<Long> = _excessPaymentBalance

    val buyEnabled = MutableLiveData<Boolean>()
    val buyEnabledLive: LiveData<Boolean> = buyEnabled

    val isTopUpLoading = MutableLiveData<Boolean>()
    val isBuyLoading = MutableLiveData<Boolean>()
    val isPaymentLoading = MutableLiveData<Boolean>()

    /**
     * hasDebt, balanceLoaded and hasExcessPayment are written only in updateBalance, so they stay
     * unset until the first balance arrives.
     */
    private val _hasDebt = MutableLiveData<Boolean>()
    val hasDebt: LiveData<Boolean> = _hasDebt

    private val _balanceLoaded = MutableLiveData<Boolean>()
    val balanceLoaded: LiveData<Boolean> = _balanceLoaded

    private val _hasExcessPayment = MutableLiveData<Boolean>()
    val hasExcessPayment: LiveData<Boolean> = _hasExcessPayment

    /**
     * handleBuyError is the only writer here; each dialog is wrapped in a OneTimeEvent.
     */
    private val _dialogMessage = MutableLiveData<OneTimeEvent<Message>>()
    val dialogMessageLive: LiveData<OneTimeEvent<Message>> = _dialogMessage

    var selectedConfiguration: PrepaidConfiguration? = null

    /**
     * force is passed through to the repository; within this class it is set to true only by the
     * white button of the "already processing" dialog.
     */
    fun buyProduct(
        product: PaymentDetails,
        force: Boolean = false
    ) {
        // postValue sets refreshing asynchronously on the main thread, so this method may be
        // called from any thread.
        refreshing.postValue(true)
        // Only the TPayPrepaid and Prepaid variants start a request; any other PaymentDetails just
        // clears refreshing. Both values in that case are posted, so LiveData may deliver only the
        // final false.
        when (product) {
            is PaymentDetails.TPayPrepaid -> {
                // Kept as a named object so the very instance that is subscribed is also added to
                // disposables.
                val observer = ConsumerSingleObserver(
                    PrepaidViewModelConsumer(this, PrepaidViewModelConsumer.Kind.SHOW_ERROR),
                    PrepaidPaymentErrorConsumer(this, product, PrepaidPaymentErrorConsumer.Kind.PREPAID_PAYMENT_ERROR)
                )
                // Success goes to a SHOW_ERROR consumer; failure goes to a PREPAID_PAYMENT_ERROR
                // consumer that carries the product, so a retry can resubmit it.
                prepaidRepository.createPrepaidAccount(product.prepaidId, product.profileId, force)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
                disposables.addDisposable(observer)
            }
            is PaymentDetails.Prepaid -> {
                // Tops up with the chosen payment profile; success goes to TaskDispatcher, and
                // failure goes to the same payment-error consumer as the TPay branch.
                disposables.addDisposable(prepaidRepository.topUpPrepaid(
                        product.prepaidId,
                        product.profileId,
                        product.paymentProfileId,
                        force
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            TaskDispatcher(this),
                            PrepaidPaymentErrorConsumer(this, product, PrepaidPaymentErrorConsumer.Kind.PREPAID_PAYMENT_ERROR)
                        )
                )
            }

            else -> {
                refreshing.postValue(false)
            }
        }
    }

    /**
     * loading is written with setValue, so getData must be called on the main thread.
     */
    fun getData() {
        loading.setValue(true)
        // zip emits only after both requests succeed, combining them with the pairer BiFunction.
        // If either request fails, the HANDLE_ERROR consumer gets that single error; for example,
        // configurations loaded but balances failed means nothing reaches the success consumer.
        disposables.addDisposable(Single.zip(
                prepaidRepository.getPrepaidConfigurations(),
                prepaidRepository.getAccountBalances(),
                LambdaAdapter.PREPAID_BALANCE_PAIRER as BiFunction<List<PrepaidConfiguration>, PrepaidBalance, Any>
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrepaidViewModelConsumer(this, PrepaidViewModelConsumer.Kind.NOTIFY_BALANCE_AND_CONFIGURATIONS), PrepaidViewModelConsumer(this, PrepaidViewModelConsumer.Kind.HANDLE_ERROR))
        )
    }

    /**
     * details is kept so that the retry actions below can resubmit the same product. setValue
     * requires the main thread.
     */
    fun handleBuyError(error: Throwable, details: PaymentDetails) {
        refreshing.setValue(false)
        when (error) {
            is SocketTimeoutException -> {
                // A socket timeout shows the "processing too long" dialog, which has only a close
                // button and no retry.
                _dialogMessage.setValue(
                    OneTimeEvent(
                        Message(
                            titleRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                            messageRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_content),
                            image = R.drawable.ic_birdman_survey,
                            blueBtnText = R.string.common_close,
                            blueBtnListener = null,
                            isCancelable = false,
                            showCloseIcon = true,
                            onDismiss = null
                        )
                    )
                )
            }
            is TransportError -> {
                // If another purchase is already in progress, the blue button only closes the
                // dialog to wait, while the white button calls buyProduct with force set to true.
                if (error.codeToApiError() == ApiError.ANOTHER_PRODUCT_BUY_IN_PROGRESS) {
                    _dialogMessage.setValue(
                        OneTimeEvent(
                            Message(
                                titleRes = Message.Res(R.string.prepaid_already_processing_title),
                                messageRes = Message.Res(R.string.prepaid_already_processing_content),
                                image = R.drawable.ic_birdman_survey,
                                blueBtnText = R.string.prepaid_already_processing_wait_action,
                                whiteBtnText = R.string.prepaid_buy_and_pay,
                                blueBtnListener = null,
                                whiteBtnListener = { buyProduct(details, true) },
                                isCancelable = false,
                                showCloseIcon = true,
                                onDismiss = null
                            )
                        )
                    )
                } else if (error.codeToApiError() == ApiError.LONG_POLLING_TIMEOUT_EXCEPTION) {
                    // A long-polling timeout reported by the API shows the same dialog as the
                    // socket timeout.
                    _dialogMessage.setValue(
                        OneTimeEvent(
                            Message(
                                titleRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                                messageRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_content),
                                image = R.drawable.ic_birdman_survey,
                                blueBtnText = R.string.common_close,
                                blueBtnListener = null,
                                isCancelable = false,
                                showCloseIcon = true,
                                onDismiss = null
                            )
                        )
                    )
                } else {
                    // Any other transport error goes to the inherited showError, whose retry
                    // resubmits without force.
                    showError(error, { buyProduct(details) })
                }
            }
            is ExceptionBase.PrepaidFailedException -> {
                // The exception supplies its own title and message, shown with a close button and
                // no retry.
                showErrorMessage(
                    message = error.message,
                    title = error.title,
                    positiveButtonTextRes = R.string.common_close
                )
            }
            else -> showError(error, { buyProduct(details) })
        }
    }

    /**
     * Reloads balances only, not configurations, and reports progress through refreshing rather
     * than loading; failures go to the RESET_ON_ERROR consumer.
     */
    fun refresh() {
        refreshing.setValue(true)
        disposables.addDisposable(prepaidRepository.getAccountBalances()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PrepaidViewModelConsumer(this, PrepaidViewModelConsumer.Kind.NOTIFY_BALANCE),
                    PrepaidViewModelConsumer(this, PrepaidViewModelConsumer.Kind.RESET_ON_ERROR)
                )
        )
    }

    fun updateBalance(balance: PrepaidBalance) {
        _prepaidBalance.setValue(balance.prepaidBalance)
        _bonusBalance.setValue(balance.bonusBalance)
        _debtBalance.setValue(balance.debtBalance)
        _excessPaymentBalance.setValue(balance.excessPaymentBalance)
        // Excess payment counts only when positive, while debt counts whenever it is non-zero, so
        // a negative debt still sets hasDebt.
        _hasExcessPayment.setValue(balance.excessPaymentBalance > 0L)
        _hasDebt.setValue(balance.debtBalance != 0L)
        _balanceLoaded.setValue(true)
        // The total leaves out debt: prepaid 1000, bonus 200, excess 50 and debt 300 give a total
        // of 1250 with hasDebt true.
        _totalBalance.setValue(balance.prepaidBalance + balance.bonusBalance + balance.excessPaymentBalance)
    }
}
