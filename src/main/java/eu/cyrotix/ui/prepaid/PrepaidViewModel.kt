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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

import java.net.SocketTimeoutException

import app.messaging.handlers.LambdaAdapter
import app.observers.TaskDispatcher

import prepaid.observers.PrepaidPaymentErrorConsumer
import prepaid.observers.PrepaidViewModelConsumer

/**
 * Screen state for prepaid top-ups. Every mutable holder is private and exposed only as read-only
 * LiveData, so only this class writes them.
 */
class PrepaidViewModel(
    private val prepaidRepository: PrepaidRepository,
    private val profilesRepository: ProfilesRepository,
    private val reviewRepository: ReviewRepository,
    private val checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorEvents = MutableEventLiveData<String>()
    val errorEvents: LiveData<Event<String>> = _errorEvents

    private val _configurations = MutableLiveData<List<PrepaidConfiguration>>()
    val configurations: LiveData<List<PrepaidConfiguration>> = _configurations

    /**
     * The four balance holders and the total start at 0, so observers read zero rather than null
     * before the first load.
     */
    private val _totalBalance = MutableLiveData(0L)
    val totalBalance: LiveData<Long> = _totalBalance

    private val _prepaidBalance = MutableLiveData(0L)
    val prepaidBalance: LiveData<Long> = _prepaidBalance

    private val _bonusBalance = MutableLiveData(0L)
    val bonusBalance: LiveData<Long> = _bonusBalance

    private val _debtBalance = MutableLiveData(0L)
    val debtBalance: LiveData<Long> = _debtBalance

    private val _excessPaymentBalance = MutableLiveData(0L)
    val excessPaymentBalance: LiveData<Long> = _excessPaymentBalance

    private val _buyInProgress = MutableLiveData<Boolean>()
    val buyInProgress: LiveData<Boolean> = _buyInProgress

    private val _hasDebt = MutableLiveData<Boolean>()
    val hasDebt: LiveData<Boolean> = _hasDebt

    private val _balanceLoaded = MutableLiveData<Boolean>()
    val balanceLoaded: LiveData<Boolean> = _balanceLoaded

    private val _hasExcessPayment = MutableLiveData<Boolean>()
    val hasExcessPayment: LiveData<Boolean> = _hasExcessPayment

    private val _dialogMessage = MutableLiveData<OneTimeEvent<Message>>()
    val dialogMessage: LiveData<OneTimeEvent<Message>> = _dialogMessage

    /**
     * Starts null; readers must handle the case where no configuration is chosen.
     */
    var selectedConfiguration: PrepaidConfiguration? = null

    /**
     * Only TPayPrepaid and Prepaid start a purchase. force is passed straight to the repository;
     * handleBuyError retries with force = true after ANOTHER_PRODUCT_BUY_IN_PROGRESS.
     */
    fun buyProduct(
        product: PaymentDetails,
        force: Boolean = false
    ) {
        _refreshing.postValue(true)
        when (product) {
            is PaymentDetails.TPayPrepaid -> {
                // Kept as a named object so the very instance that is subscribed is also added to
                // disposables.
                val observer = ConsumerSingleObserver(
                    PrepaidViewModelConsumer(this, 6),
                    PrepaidPaymentErrorConsumer(this, product, 0)
                )
                prepaidRepository.createPrepaidAccount(product.prepaidId, product.profileId, force)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
                // Registering the observer ties the purchase to this ViewModel's disposables.
                disposables.addDisposable(observer)
            }
            is PaymentDetails.Prepaid -> {
                // Unlike TPay, this variant also sends paymentProfileId.
                disposables.addDisposable(prepaidRepository.topUpPrepaid(
                        product.prepaidId,
                        product.profileId,
                        product.paymentProfileId,
                        force
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            TaskDispatcher(this),
                            PrepaidPaymentErrorConsumer(this, product, 1)
                        )
                )
            }

            else -> {
                // No request runs for other PaymentDetails kinds, so _refreshing is given false
                // here.
                _refreshing.setValue(false)
            }
        }
    }

    /**
     * Single.zip emits only after both configurations and balances succeed. If either one fails,
     * the error consumer runs and no partial result is delivered.
     */
    fun getData() {
        loading.setValue(true)
        disposables.addDisposable(Single.zip(
                prepaidRepository.getPrepaidConfigurations(),
                prepaidRepository.getAccountBalances(),
                LambdaAdapter.MAIN_TAB_CONFIGURER
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrepaidViewModelConsumer(this, 4), PrepaidViewModelConsumer(this, 5))
        )
    }

    /**
     * Branch order matters: a SocketTimeoutException is matched before the TransportError checks.
     * Both timeout paths show the same dialog and offer no retry action.
     */
    fun handleBuyError(error: Throwable, details: PaymentDetails) {
        _refreshing.setValue(false)
        when (error) {
            is SocketTimeoutException -> {
                _dialogMessage.setValue(
                    OneTimeEvent(
                        Message(
                            title = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                            message = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_content),
                            drawable = R.drawable.ic_birdman_survey,
                            primaryActionText = R.string.common_close,
                            primaryAction = null,
                            isCancelable = false,
                            dismissOnAction = true,
                            onDismiss = null
                        )
                    )
                )
            }
            is TransportError -> {
                // Secondary action repeats the same purchase with force = true; the primary action
                // only closes the dialog.
                if (error.codeToApiError() == ApiError.ANOTHER_PRODUCT_BUY_IN_PROGRESS) {
                    _dialogMessage.setValue(
                        OneTimeEvent(
                            Message(
                                title = Message.Res(R.string.prepaid_already_processing_title),
                                message = Message.Res(R.string.prepaid_already_processing_content),
                                drawable = R.drawable.ic_birdman_survey,
                                primaryActionText = R.string.prepaid_already_processing_wait_action,
                                secondaryActionText = R.string.prepaid_buy_and_pay,
                                primaryAction = null,
                                secondaryAction = { buyProduct(details, true) },
                                isCancelable = false,
                                dismissOnAction = true,
                                onDismiss = null
                            )
                        )
                    )
                } else if (error.codeToApiError() == ApiError.LONG_POLLING_TIMEOUT_EXCEPTION) {
                    // Same "processing too long" dialog as the SocketTimeoutException branch.
                    _dialogMessage.setValue(
                        OneTimeEvent(
                            Message(
                                title = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                                message = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_content),
                                drawable = R.drawable.ic_birdman_survey,
                                primaryActionText = R.string.common_close,
                                primaryAction = null,
                                isCancelable = false,
                                dismissOnAction = true,
                                onDismiss = null
                            )
                        )
                    )
                } else {
                    // Any other transport error offers a retry without force.
                    showError(error, { buyProduct(details) })
                }
            }
            is ExceptionBase.PrepaidFailedException -> {
                // Title and message come from the exception itself; only a close action is
                // offered, with no retry.
                showErrorMessage(
                    message = error.message,
                    title = error.title,
                    primaryActionText = R.string.common_close
                )
            }
            else -> showError(error, { buyProduct(details) })
        }
    }

    /**
     * Reloads balances only; configurations stay as last loaded.
     */
    fun refresh() {
        _refreshing.setValue(true)
        disposables.addDisposable(prepaidRepository.getAccountBalances()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PrepaidViewModelConsumer(this, 1),
                    PrepaidViewModelConsumer(this, 2)
                )
        )
    }

    /**
     * Total is prepaid + bonus + excess, with debt left out. For example, 1000 + 200 + 50 gives
     * 1250 even when debt is 300. hasDebt is true for any nonzero debt, negative included, while
     * hasExcessPayment needs a strictly positive value.
     */
    fun updateBalance(balance: PrepaidBalance) {
        _prepaidBalance.setValue(balance.prepaidBalance)
        _bonusBalance.setValue(balance.bonusBalance)
        _debtBalance.setValue(balance.debtBalance)
        _excessPaymentBalance.setValue(balance.excessPaymentBalance)
        _hasExcessPayment.setValue(balance.excessPaymentBalance > 0L)
        _hasDebt.setValue(balance.debtBalance != 0L)
        _balanceLoaded.setValue(true)
        // The total is written last, after balanceLoaded.
        _totalBalance.setValue(balance.prepaidBalance + balance.bonusBalance + balance.excessPaymentBalance)
    }
}
