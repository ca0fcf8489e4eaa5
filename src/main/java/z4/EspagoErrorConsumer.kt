/*
 * Rx consumer for the Espago screen that takes Any? so that one class can serve three streams,
 * chosen by the mode set at construction. Mode 0 treats the value as an error message, records it
 * with Crashlytics and shows it with a dismiss action. Mode 1 treats it as a URL: null or empty
 * closes the screen, and anything else is posted as a one-shot Event. Any other mode treats it as
 * a Throwable and offers retry and dismiss.
 */
package z4

import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.utils.Event
import eu.cyrotix.ui.espago.EspagoViewModel
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException

internal class EspagoErrorConsumer : Consumer<Any?> {

    private lateinit var mViewModel: EspagoViewModel

    // 0 handles an error message, 1 a result URL, anything else a failure
    private var mIntValue: Int = 0

    constructor(viewModel: EspagoViewModel, mIntValue: Int) {
        this.mIntValue = mIntValue
        mViewModel = viewModel
    }

    override fun accept(th: Any?) {
        when (mIntValue) {
            0 -> {
                mViewModel.let { viewModel ->
                    with(viewModel) {
                        FirebaseCrashlytics.getInstance().recordException(Exception(th as String?))
                        // th was already cast to String? on the line above, so the shown exception
                        // carries the same message as the recorded one.
                        showError(Exception(th), EspagoErrorDismissAction(viewModel), null)
                    }
                }
            }
            1 -> {
                mViewModel.let { viewModel ->
                    with(viewModel) {
                        if ((th as String?).isNullOrEmpty()) {
                            refreshing.setValue(false)
                            reemit(_closeSignal)
                        } else {
                            refreshing.setValue(false)
                            _urlEvent.postValue(
                                Event(th as String))
                        }
                    }
                }
            }
            else -> {
                mViewModel.let { viewModel ->
                    with(viewModel) {
                        refreshing.setValue(false)
                        // A socket timeout is replaced by a TransportError with the long-polling
                        // timeout code and gets its own retry and dismiss actions.
                        if (th is SocketTimeoutException) {
                            showError(
                                TransportError(errorCode = TransportError.ErrorCode.LONG_POLLING_TIMEOUT_EXCEPTION),
                                EspagoTimeoutRetryAction(viewModel), EspagoTimeoutDismissAction(viewModel.dispatcher)
                            )
                        } else {
                            showError(
                                th as Throwable,
                                EspagoFailureRetryAction(viewModel),
                                EspagoFailureDismissAction(viewModel.dispatcher)
                            )
                        }
                    }
                }
            }
        }
    }
}
