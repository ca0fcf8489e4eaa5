/*
 * Turns values and errors from several RxJava streams into log lines, or into calls to the current
 * thread's uncaught-exception handler. The integer kind is fixed when an instance is built, and it
 * picks one branch of accept. The companion object holds one shared instance for each kind from 0
 * to 29, so callers subscribe with one of those presets. Branches that read the value first cast
 * it to the type their kind expects, so each preset may only be attached to a stream that emits
 * that type. Otherwise the cast throws ClassCastException. Instances hold no mutable state.
 */
package app.messaging.handlers

import android.util.Log

import com.google.firebase.inappmessaging.internal.Logging
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

import java.io.IOException
import java.net.SocketException
import java.util.Locale

/**
 * Shared consumer for several streams; [kind] selects which value is logged or handled.
 */
class ErrorLoggingConsumer(
    @JvmField val kind: Int,
) : Consumer<Any> {

    /**
     * Kinds 0 and 1 and the empty branches never read value. Every other branch casts value before
     * using it.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> Log.e("FIAM.Headless", "Impression store write failure")
            1 -> Log.e("FIAM.Headless", "Rate limiter client write failure")
            2 -> {
                // The emitted String is put straight into the message, so an event "purchase"
                // produces "Event Triggered: purchase".
                val it = value as String
                Logging.a("Event Triggered: $it")
            }
            3 -> {
                // The response is not read after the cast, so the log line is always the same
                // text. The cast still rejects values of other types.
                val it = value as FetchEligibleCampaignsResponse
                Logging.a("Fetched from cache")
            }
            4 -> {
                // Throwable.message can be null, and the string concatenation then writes "Cache
                // read error: null".
                val it = value as Throwable
                Log.w("FIAM.Headless", "Cache read error: " + it.message)
            }
            5 -> {
                val it = value as Throwable
                Log.w("FIAM.Headless", "Impressions store read fail: " + it.message)
            }
            6 -> {
                val it = value as Throwable
                Log.w("FIAM.Headless", "Cache write error: " + it.message)
            }
            7 -> {
                val it = value as Throwable
                Log.w("FIAM.Headless", "Impression store read fail: " + it.message)
            }
            8 -> {
                val it = value as FetchEligibleCampaignsResponse
                // Locale.US keeps the %d digits the same whatever the device locale is. A
                // collection of size 3 from H() gives "Successfully fetched 3 messages from
                // backend".
                Logging.b(String.format(Locale.US, "Successfully fetched %d messages from backend", it.H().size))
            }
            9 -> {
                val it = value as Throwable
                Log.w("FIAM.Headless", "Service fetch error: " + it.message)
            }
            10 -> {
                // The Boolean prints as "true" or "false" after the fixed prefix.
                val it = value as Boolean
                Logging.b("App foreground rate limited ? : $it")
            }
            // Kinds 11 and 12 accept any value and drop it.
            11 -> { }
            12 -> { }
            13 -> {
                // Programming errors go to the thread's handler; I/O errors and interruptions are ignored.
                var exception = value as Throwable
                // RxJava wraps an error that no subscriber could receive in
                // UndeliverableException. Unwrapping it lets the type checks below see the
                // original error.
                if (exception is UndeliverableException) {
                    exception = exception.cause!!
                }
                // I/O, socket and interrupt errors stop here and are neither logged nor forwarded.
                if (exception !is IOException && exception !is SocketException && exception !is InterruptedException) {
                    // Only NullPointerException, IllegalArgumentException and
                    // IllegalStateException reach the handler. Any other type, for example
                    // ArithmeticException, is silently dropped.
                    if (exception is NullPointerException || exception is IllegalArgumentException) {
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                            Thread.currentThread(), exception
                        )
                    } else if (exception is IllegalStateException) {
                        // The safe call means nothing happens if the current thread has no
                        // uncaught-exception handler set.
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                            Thread.currentThread(), exception
                        )
                    }
                }
            }
            // Kinds 14 through 28 are explicit no-ops, and kind 29 reaches the else branch, which
            // also does nothing.
            14 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> {}
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
            else -> {}
        }
    }

    /**
     * The presets are shared singletons, and the class holds no per-call state, so one instance
     * can serve many streams at once.
     */
    companion object {
        @JvmField val IMPRESSION_WRITE_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(0)
        @JvmField val RATE_LIMITER_WRITE_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(1)
        @JvmField val EVENT_TRIGGERED: ErrorLoggingConsumer = ErrorLoggingConsumer(2)
        @JvmField val CACHE_FETCHED: ErrorLoggingConsumer = ErrorLoggingConsumer(3)
        @JvmField val CACHE_READ_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(4)
        @JvmField val IMPRESSIONS_READ_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(5)
        @JvmField val CACHE_WRITE_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(6)
        @JvmField val IMPRESSION_STORE_READ_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(7)
        @JvmField val BACKEND_FETCH_SUCCESS: ErrorLoggingConsumer = ErrorLoggingConsumer(8)
        @JvmField val SERVICE_FETCH_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(9)
        @JvmField val FOREGROUND_RATE_LIMITED: ErrorLoggingConsumer = ErrorLoggingConsumer(10)
        @JvmField val PUSH_SERVICE_ERROR: ErrorLoggingConsumer = ErrorLoggingConsumer(11)
        @JvmField val NOOP_HANDLER_12: ErrorLoggingConsumer = ErrorLoggingConsumer(12)
        @JvmField val UNCAUGHT_EXCEPTION_FORWARDER: ErrorLoggingConsumer = ErrorLoggingConsumer(13)
        @JvmField val NOOP_HANDLER_14: ErrorLoggingConsumer = ErrorLoggingConsumer(14)
        @JvmField val NOOP_HANDLER_15: ErrorLoggingConsumer = ErrorLoggingConsumer(15)
        @JvmField val NOOP_HANDLER_16: ErrorLoggingConsumer = ErrorLoggingConsumer(16)
        @JvmField val NOOP_HANDLER_17: ErrorLoggingConsumer = ErrorLoggingConsumer(17)
        @JvmField val NOOP_HANDLER_18: ErrorLoggingConsumer = ErrorLoggingConsumer(18)
        @JvmField val NOOP_HANDLER_19: ErrorLoggingConsumer = ErrorLoggingConsumer(19)
        @JvmField val NOOP_HANDLER_20: ErrorLoggingConsumer = ErrorLoggingConsumer(20)
        @JvmField val NOOP_HANDLER_21: ErrorLoggingConsumer = ErrorLoggingConsumer(21)
        @JvmField val NOOP_HANDLER_22: ErrorLoggingConsumer = ErrorLoggingConsumer(22)
        @JvmField val NOOP_HANDLER_23: ErrorLoggingConsumer = ErrorLoggingConsumer(23)
        @JvmField val NOOP_HANDLER_24: ErrorLoggingConsumer = ErrorLoggingConsumer(24)
        @JvmField val NOOP_HANDLER_25: ErrorLoggingConsumer = ErrorLoggingConsumer(25)
        @JvmField val NOOP_HANDLER_26: ErrorLoggingConsumer = ErrorLoggingConsumer(26)
        @JvmField val NOOP_HANDLER_27: ErrorLoggingConsumer = ErrorLoggingConsumer(27)
        @JvmField val NOOP_HANDLER_28: ErrorLoggingConsumer = ErrorLoggingConsumer(28)
        @JvmField val NOOP_HANDLER_29: ErrorLoggingConsumer = ErrorLoggingConsumer(29)
    }
}
