/*
 * Runs card registration behind the Espago web view. The page's JavaScript calls
 * EspagoFrameWebAppInterface: a token is registered through PaymentCardRepository, and the
 * returned string goes out on urlEvent for the fragment to load. An error shows a dialog and a
 * close navigates back. catcher turns any attempted navigation into a closeSignal emission. The
 * JavaScript callbacks run off the main thread, so they update refreshing with postValue and use
 * observeOn(mainThread) before setValue or dialogs.
 */
package eu.cyrotix.ui.espago

import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.base.ui.utils.MutableEventLiveData
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class EspagoViewModel(
    private val paymentCardRepository: PaymentCardRepository,
    val sandboxKey: String,
    val navigationDispatcher: NavigationDispatcher
) : BaseViewModel(navigationDispatcher) {

    /**
     * Both flags default to false until the fragment's onCreate copies them from its arguments.
     */
    var isBusiness = false

    var waitForPush = false

    /**
     * Uses setValue, so it must be called on the main thread; WebViewClient callbacks and a
     * receiver's onReceive run there.
     */
    fun setLoading(value: Boolean) {
        refreshing.value = value
    }

    /**
     * One instance serves the whole view model; the web view calls its methods on a background
     * thread.
     */
    internal val webAppInterface = EspagoFrameWebAppInterface()

    // Blocks every navigation inside the web view and finishes the flow instead.
    internal val catcher: (url: String) -> Boolean = { url ->
        refreshing.postValue(true)
        disposables.addDisposable(Completable.complete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccess))
        true
    }

    /**
     * closeSignal emits Unit when onSuccess runs.
     */
    val _closeSignal = MutableLiveData<Unit>()
    val closeSignal: LiveData<Unit> = _closeSignal

    val _urlEvent = MutableEventLiveData<String>()
    val urlEvent: LiveData<Event<String>> = _urlEvent

    /**
     * The dialog of the card page's outcomes: body and title as literal strings, one or two buttons.
     */
    fun showErrorMessage(
        body: String,
        title: String?,
        icon: Int,
        positive: Int,
        negative: Int? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) = super.showErrorMessage(body, title, icon, positive, negative, onPositiveClick, onNegativeClick, cancelable, false, null)

    /**
     * This is the outer no-argument onSuccess that catcher targets, not the interface's. catcher's
     * observeOn runs it on the main thread, as setValue requires.
     */
    private fun onSuccess() {
        _closeSignal.value = Unit
    }

    inner class EspagoFrameWebAppInterface {

        @JavascriptInterface
        fun onError(message: String?) {
            // Stops the loading state, and a null message becomes an empty body. The dialog has
            // one close button that navigates back.
            refreshing.postValue(false)
            disposables.addDisposable(Single.just(message.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    showErrorMessage(
                        body = error,
                        title = "",
                        icon = R.drawable.ic_error_transaction,
                        positive = R.string.common_close,
                        onPositiveClick = { dispatcher.navigateBack() }
                    )
                })
        }

        @JavascriptInterface
        fun onClose() {
            refreshing.postValue(false)
            // An empty Completable is used only to move navigateBack onto the main thread.
            disposables.addDisposable(Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dispatcher.navigateBack() })
        }

        @JavascriptInterface
        fun onSuccess(id: String?) {
            // Keeps loading on while the card is registered; with a null id nothing else happens
            // and refreshing stays true.
            refreshing.postValue(true)
            // Example: with isBusiness true the token is registered as BUSINESS. On failure,
            // retrying calls reloadEspago(isBusiness, waitForPush), and cancelling navigates back.
            id?.let(::PaymentCardToken)?.let { paymentCardToken ->
                disposables.addDisposable(paymentCardRepository.registerPaymentCard(
                    paymentCardToken = paymentCardToken,
                    profileType = if (isBusiness) ProfileType.BUSINESS else ProfileType.PRIVATE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        // The provider's 3-D Secure page for the new card; its outcome arrives as a push.
                        _urlEvent.value = Event(response)
                    }, { error ->
                        showErrorMessage(
                            body = error.message.orEmpty(),
                            title = "",
                            icon = R.drawable.ic_error_transaction,
                            positive = R.string.error_try_again,
                            negative = R.string.common_cancel,
                            onPositiveClick = { dispatcher.reloadEspago(isBusiness, waitForPush) },
                            onNegativeClick = navigationDispatcher::navigateBack
                        )
                    }))
            }
        }
    }
}
