/*
 * Base view model that gives screens a set of LiveData streams for one-shot messages, dialogs,
 * errors, a no-internet request and loading and refreshing flags. Subclasses call the show
 * methods, which write to private MutableLiveData fields, and views observe the read-only LiveData
 * views of those same objects. Messages, dialogs and errors are wrapped in OneTimeEvent, while the
 * error display request and the flags are plain values that LiveData hands again to each new
 * observer. RxJava subscriptions go into a shared CompositeDisposable that is cleared when the
 * view model is cleared. LiveData setValue must be called on the main thread, so every show method
 * has to be called from there.
 */
package eu.cyrotix.ui.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorMessage
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.ui.R
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.component.KoinComponent

/**
 * Koin injection is available to subclasses through KoinComponent, and analytics falls back to the
 * default Firebase instance when none is passed.
 */
open class BaseViewModel(
    val dispatcher: NavigationDispatcher,
    val analytics: FirebaseAnalytics = Firebase.analytics
) : ViewModel(), KoinComponent {

    val unitEvent = MutableLiveData<Unit>()
    /**
     * Subclasses add their subscriptions here, either directly or through addDisposable, so that
     * onCleared can release them.
     */
    val disposables = CompositeDisposable()

    /**
     * Each stream below keeps its mutable object private and exposes the same instance as
     * LiveData, so only this class and its subclasses can post to it.
     */
    private val messageEvent = MutableLiveData<OneTimeEvent<Message>>()
    val messageEventData: LiveData<OneTimeEvent<Message>> = messageEvent

    private val errorEvent = MutableLiveData<OneTimeEvent<ErrorMessage>>()
    val errorEventData: LiveData<OneTimeEvent<ErrorMessage>> = errorEvent

    private val dialogMessage = MutableLiveData<OneTimeEvent<Message>>()
    val dialogMessageData: LiveData<OneTimeEvent<Message>> = dialogMessage

    /**
     * The mutable field is public, so code outside the view model can post to it as well as
     * observe it.
     */
    val errorDisplayRequest = MutableLiveData<ErrorDisplayRequest>()
    val errorDisplayRequestData: LiveData<ErrorDisplayRequest> = errorDisplayRequest

    /**
     * Both flags start at false, and each State property is the same object, so a change to
     * loading is seen through loadingState.
     */
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loading
    val refreshingState: LiveData<Boolean> = refreshing


    /**
     * clear() disposes every subscription but leaves the container open, whereas dispose() would
     * make later add calls fail.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Assigning the current value back to itself makes every active observer receive it again,
     * including a null value.
     */
    fun <T> MutableLiveData<T>.reemit() {
        value = value
    }

    /**
     * In RxJava, add returns false and disposes the given subscription once the container has been
     * disposed, so this throws instead of losing it silently.
     */
    fun DisposableContainer.addDisposable(subscription: Disposable) {
        if (!add(subscription)) {
            throw IllegalStateException("Container already disposed")
        }
    }

    /** The two helpers above as the callbacks outside the view model call them. */
    @JvmName("reemitData")
    fun <T> reemit(data: MutableLiveData<T>) = data.reemit()

    /**
     * The JvmName is needed because the member extension above compiles to the same JVM signature
     * of (container, subscription).
     */
    @JvmName("addDisposableTo")
    fun addDisposable(container: DisposableContainer, subscription: Disposable) = container.addDisposable(subscription)

    /**
     * Subclasses override this; the base class always answers true.
     */
    open fun isCancellable() = true

    /**
     * Only the refreshing flag is reset; loading is left as it is.
     */
    fun stopRefreshing() {
        refreshing.value = false
    }

    /**
     * A null drawableRes removes the image, while leaving the argument out keeps the default
     * dialog drawable.
     */
    fun showDialog(
        @StringRes messageRes: Int,
        @StringRes titleMessageRes: Int? = null,
        @DrawableRes drawableRes: Int? = R.drawable.ic_bridman_dialog_default,
        @StringRes positiveButtonTextRes: Int? = null,
        @StringRes negativeButtonTextRes: Int? = null,
        onPositiveButtonCallback: (() -> Unit)? = null,
        onNegativeButtonCallback: (() -> Unit)? = null,
        cancelable: Boolean = true,
        closeOnAction: Boolean = false,
        delay: Long? = null
    ) {
        // This posts a Message built from string resources, and it goes to the dialog stream
        // rather than the message stream. The delay passed to this method is forwarded to the
        // Message.
        dialogMessage.setValue(
            OneTimeEvent(
                Message(
                    titleRes = titleMessageRes?.let { Message.Res(it) },
                    messageRes = Message.Res(messageRes),
                    image = drawableRes,
                    blueBtnText = positiveButtonTextRes,
                    whiteBtnText = negativeButtonTextRes,
                    blueBtnListener = onPositiveButtonCallback,
                    whiteBtnListener = onNegativeButtonCallback,
                    isCancelable = cancelable,
                    showCloseIcon = closeOnAction,
                    dismissAfterTime = delay
                )
            )
        )
    }

    /**
     * This takes the same arguments as showDialog and builds the same Message, but posts it to
     * messageEvent.
     */
    fun showMessage(
        @StringRes messageRes: Int,
        @StringRes titleMessageRes: Int? = null,
        @DrawableRes drawableRes: Int? = R.drawable.ic_bridman_dialog_default,
        @StringRes positiveButtonTextRes: Int? = null,
        @StringRes negativeButtonTextRes: Int? = null,
        onPositiveButtonCallback: (() -> Unit)? = null,
        onNegativeButtonCallback: (() -> Unit)? = null,
        cancelable: Boolean = true,
        closeOnAction: Boolean = false,
        delay: Long? = null
    ) {
        // Both negative-button arguments are accepted here and forwarded to the Message.
        messageEvent.setValue(
            OneTimeEvent(
                Message(
                    titleRes = titleMessageRes?.let { Message.Res(it) },
                    messageRes = Message.Res(messageRes),
                    image = drawableRes,
                    blueBtnText = positiveButtonTextRes,
                    whiteBtnText = negativeButtonTextRes,
                    blueBtnListener = onPositiveButtonCallback,
                    whiteBtnListener = onNegativeButtonCallback,
                    isCancelable = cancelable,
                    showCloseIcon = closeOnAction,
                    dismissAfterTime = delay
                )
            )
        )
    }

    /**
     * Unlike showMessage, this takes literal strings and fills title and message rather than the
     * resource fields. The title defaults to the literal "Error", and a null title passes null on.
     */
    fun showErrorMessage(
        message: String,
        title: String? = "Error",
        @DrawableRes drawableRes: Int? = R.drawable.ic_bridman_dialog_default,
        @StringRes positiveButtonTextRes: Int? = null,
        @StringRes negativeButtonTextRes: Int? = null,
        onPositiveButtonCallback: (() -> Unit)? = null,
        onNegativeButtonCallback: (() -> Unit)? = null,
        cancelable: Boolean = true,
        closeOnAction: Boolean = false,
        delay: Long? = null
    ) {
        messageEvent.setValue(
            OneTimeEvent(
                Message(
                    title = title,
                    message = message,
                    image = drawableRes,
                    blueBtnText = positiveButtonTextRes,
                    whiteBtnText = negativeButtonTextRes,
                    blueBtnListener = onPositiveButtonCallback,
                    whiteBtnListener = onNegativeButtonCallback,
                    isCancelable = cancelable,
                    showCloseIcon = closeOnAction,
                    dismissAfterTime = delay
                )
            )
        )
    }

    /**
     * Because args comes after the defaulted onCancel, extra values can only be passed
     * positionally if onCancel is also given, for example showError(e, retry, null, a, b).
     */
    fun showError(
        exception: Throwable,
        onRetryClick: () -> Unit,
        onCancel: (() -> Unit)? = null,
        vararg args: Any,
    ) {
        // The is checks also match subclasses. For example, a failed DNS lookup that throws
        // UnknownHostException becomes a NO_INTERNET request, while any other IOException goes to
        // errorEvent.
        when (exception) {
            is UnknownHostException, is SocketTimeoutException -> {
                // On this branch the extra args are not passed on.
                errorDisplayRequest.setValue(ErrorDisplayRequest(ErrorType.NO_INTERNET, onRetryClick, onCancel))
            }

            else -> {
                // The vararg array is copied into a list for ErrorMessage.
                errorEvent.setValue(
                    OneTimeEvent(
                        ErrorMessage(
                            throwable = exception,
                            onBlueBtnListener = onRetryClick,
                            onWhiteBtnListener = onCancel,
                            extraArgs = args.toList()
                        )
                    )
                )
            }
        }
    }
}
