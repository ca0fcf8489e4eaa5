/*
 * Drives the bundle purchase screen: it loads bundle definitions and the user's active bundles
 * into LiveData and decides whether buying is allowed. On creation it fetches the definitions,
 * which then triggers the active-bundle check, and it starts polling for an active rental and an
 * active reservation. While either poll emits, its pending flag is true and canBuy is false. When
 * a poll ends or fails, the flag is cleared and user-status polling starts, and its updates
 * recompute canBuy. A purchase goes either through TPAY, which yields a payment link handed to the
 * view as an event, or through immediate activation followed by a reload of active bundles; every
 * Rx subscription is observed on the Android main thread and registered through
 * disposables.addDisposable.
 */
package eu.cyrotix.ui.bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.base.ui.utils.MutableEventLiveData
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.repos.BundleRepository
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.net.SocketTimeoutException

/**
 * firebaseAnalytics is only passed on to BaseViewModel, and checkUserStatusUseCase is read for its
 * currentStatus whenever a pending flag turns true.
 */
class BundleViewModel(
    private val checkActiveBundlesUseCase: CheckActiveBundlesUseCase,
    val checkUserStatusUseCase: CheckUserStatusUseCase,
    private val checkActiveRentalUseCase: CheckActiveRentalUseCase,
    private val checkActiveReservationUseCase: CheckActiveReservationUseCase,
    private val bundleRepository: BundleRepository,
    val navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) :
    BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    // LiveData to hold the list of active bundles
    val bundlesData = MutableLiveData<List<Bundle>>(emptyList())
    /**
     * Read-only view of bundlesData, which starts as an empty list, so observers get an empty list
     * before the first load finishes.
     */
    val bundles: LiveData<List<Bundle>> = bundlesData

    // LiveData to hold the list of bundle definitions
    val bundleDefinitionsData = MutableLiveData<List<BundleDefinition>>(emptyList())
    val bundleDefinitions: LiveData<List<BundleDefinition>> = bundleDefinitionsData

    // LiveData to track loading state
    val loadingData = MutableLiveData(false)

    /**
     * Holds no value until updateCanBuy first runs, so observers of canBuy receive nothing before
     * then.
     */
    private val canBuyData = MutableLiveData<Boolean>()
    val canBuy: LiveData<Boolean> = canBuyData

    /**
     * True while the reservation poll emits and false once it completes or fails; it starts with
     * no value, which updateCanBuy treats as not cleared, so canBuy stays false until the
     * reservation poll has ended.
     */
    val paymentPendingData = MutableLiveData<Boolean>()

    /**
     * Same rule as paymentPendingData, driven by the active-rental poll.
     */
    val rentalPendingData = MutableLiveData<Boolean>()


    val activeBundleData = MutableLiveData<Boolean>()
    val hasActiveBundle: LiveData<Boolean> = activeBundleData

    // One-off events for the view, such as the payment link to open
    val errorData = MutableEventLiveData<String>()
    /**
     * Within this class only purchase writes to errorData, each time with the TPAY payment link,
     * so this stream carries links rather than errors.
     */
    val tpayUrlEvent: LiveData<Event<String>> = errorData

    // OneTimeEvent for one-time messages
    private val oneTimeMessageData: MutableLiveData<OneTimeEvent<Message>> = MutableLiveData()
    /**
     * Only handleBuyError posts here, for purchase timeouts.
     */
    val oneTimeMessages: LiveData<OneTimeEvent<Message>> = oneTimeMessageData

    // Polling subscriptions of the active rental and reservation checks
    val disposer = CompositeDisposable()

    // Initialization block
    init {
        // Load bundles from the API
        loadBundles(true)
        // Activate the polling of active rental and active reservation check
        observeActiveRental()
        // The two polls run independently, and both pending flags must become false before canBuy
        // can turn true.
        observeActiveReservation()
    }

    // Function to handle purchasing a bundle
    fun purchase(paymentDetails: PaymentDetails.Bundle) {
        // refreshing is cleared on success in each branch, and by handleBuyError on failure.
        refreshing.value = true
        // Every payment method other than TPAY takes the immediate activation path.
        if (paymentDetails.paymentMethod == PaymentMethod.TPAY) {
            disposables.addDisposable(bundleRepository.purchaseBundle(
                paymentDetails.versionId,
                paymentDetails.profileId,
                paymentDetails.paymentProfileId,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { paymentLink ->
                        // Hand the payment link for TPAY over to the view
                        refreshing.value = false
                        // Wrapping the link in an Event lets the view consume it once;
                        // tpayUrlEvent exposes this same object.
                        errorData.value = Event(paymentLink)
                    },
                    { handleBuyError(it, paymentDetails) },
                ))
        } else {
            // Immediate payment method
            disposables.addDisposable(bundleRepository.activateBundle(
                paymentDetails.versionId,
                paymentDetails.profileId,
                paymentDetails.paymentProfileId,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        refreshing.value = false
                        // Activation yields no link, so the owned bundles are reloaded instead to
                        // show the new purchase.
                        checkActiveBundles()
                    },
                    {
                        handleBuyError(it, paymentDetails)
                    }
                    ))
        }
    }

    // Function to check and update active bundles
    fun checkActiveBundles() {
        // Each emitted result is folded; on failure the error offers checkActiveBundles itself as
        // the retry action.
        val disposable = checkActiveBundlesUseCase.observeBundles(isSilent = false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                result.fold(
                    onSuccess = { bundles -> bundlesData.value = bundles },
                    onFailure = { showError(it, ::checkActiveBundles) },
                )
            }
        disposables.addDisposable(disposable)
    }

    /**
     * This is the only place canBuy is recomputed. A pending flag that is set applies at once with
     * the last known status; one that is cleared shows up with the next status update.
     */
    fun updateCanBuy(status: Client.Status?) {
        // Example: status BLOCKED with both pending flags false gives canBuy true, while a null
        // status or any status not listed gives false whatever the flags are.
        val accepted = when (status) {
            Client.Status.ACTIVE, Client.Status.BLOCKED, Client.Status.IN_DEBT -> true
            else -> false
        }
        // Comparing with == false means a flag still null, because its poll has not ended yet,
        // also blocks buying.
        canBuyData.value = accepted && paymentPendingData.value == false && rentalPendingData.value == false
    }

    fun observeActiveRental() {
        // Each emission means a rental is in progress. Error and completion are handled alike:
        // they clear the flag and start user-status polling, whose updates are what can later make
        // canBuy true. The subscription is also added to disposer.
        disposables.addDisposable(checkActiveRentalUseCase.startPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rentalPendingData.value = true; updateCanBuy(checkUserStatusUseCase.currentStatus) },
                { rentalPendingData.value = false; observeUserStatus() },
                { rentalPendingData.value = false; observeUserStatus() },
            )
            .also { disposer += it })
    }

    fun observeActiveReservation() {
        // Same pattern as observeActiveRental, driving paymentPendingData instead of
        // rentalPendingData.
        disposables.addDisposable(checkActiveReservationUseCase.startPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { paymentPendingData.value = true; updateCanBuy(checkUserStatusUseCase.currentStatus) },
                { paymentPendingData.value = false; observeUserStatus() },
                { paymentPendingData.value = false; observeUserStatus() },
            )
            .also { disposer += it })
    }

    fun observeUserStatus() {
        // Errors from status polling go to the empty handler, so canBuy keeps its last value.
        disposables.addDisposable(checkUserStatusUseCase.startStatusPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateCanBuy(it.status)
            }, {}))
    }

    fun handleBuyError(throwable: Throwable, paymentDetails: PaymentDetails.Bundle) {
        // Cleared first so the spinner stops whichever branch below shows the error.
        refreshing.value = false
        // Show specific message for timeout or polling issues
        if (throwable is SocketTimeoutException ||
            throwable is TransportError && throwable.codeToApiError() == ApiError.LONG_POLLING_TIMEOUT_EXCEPTION
        ) {
            // A socket timeout and a long-polling timeout API error both get this non-cancelable
            // dialog with a single close button and no retry.
            oneTimeMessageData.value = OneTimeEvent(
                Message(
                    titleRes = Message.Res(R.string.prepaid_tpay_processing_too_long_dialog_title),
                    messageRes = Message.Res(R.string.espago_3ds_processing_timeout_dialog_content),
                    image = R.drawable.ic_birdman_survey,
                    blueBtnText = R.string.common_close,
                    whiteBtnText = null,
                    isCancelable = false,
                    onDismiss = null,
                )
            )
        } else if (throwable is TransportError && throwable.codeToApiError() == ApiError.ANOTHER_PRODUCT_BUY_IN_PROGRESS) {
            // Another purchase is still being processed
            showMessage(
                messageRes = R.string.error_bundle_buy_processing_error_message,
                titleMessageRes = R.string.error_bundle_buy_processingc_error_title,
                drawableRes = R.drawable.ic_birdman_survey,
                positiveButtonTextRes = R.string.common_close,
            )
        } else {
            // Show the error with an option to retry the purchase
            showError(throwable, { purchase(paymentDetails) })
        }
    }

    // Function to load bundles and their definitions
    fun loadBundles(showLoading: Boolean) {
        if (showLoading) {
            // With showLoading false the load runs without the spinner, yet loadingData is still
            // set to false when it ends.
            loadingData.value = true
        }
        disposables.addDisposable(bundleRepository.getBundleDefinitions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Update the bundleDefinitionsData with the fetched definitions
                    loadingData.value = false
                    // The active-bundle check starts only after definitions arrive. If the
                    // definitions fail, it is skipped, and the retry repeats the whole chain with
                    // the same showLoading.
                    bundleDefinitionsData.value = it
                    // Check for active bundles after loading
                    checkActiveBundles()
                },
                {
                    // Show the error with an option to retry loading
                    loadingData.value = false
                    showError(it, { loadBundles(showLoading) })
                }
            ))
    }

    // Function to handle refreshing the bundle list
    fun refresh() {
        refreshing.value = true
        // Unlike checkActiveBundles, this clears refreshing on every result, and a failure offers
        // refresh itself as the retry.
        checkActiveBundlesUseCase.observeBundles(isSilent = false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                refreshing.value = false
                result.fold(
                    onSuccess = { bundles -> bundlesData.value = bundles },
                    onFailure = { showError(it, ::refresh) },
                )
            }
            .let { disposables.addDisposable(it )}
    }
}
