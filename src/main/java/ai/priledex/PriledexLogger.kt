/*
 * Sends messages to Android's Log at debug, info or error level. The methods that take only a
 * throwable use the throwable's own message as the log text and attach the throwable for its stack
 * trace.
 */
package ai.priledex

import android.util.Log

/**
 * Every message goes under the single tag PriledexSdk, and each method returns Log's result.
 */
internal object PriledexLogger {
    fun debug(message: String): Int = Log.d("PriledexSdk", message)

    fun debugWithThrowable(message: String, throwable: Throwable): Int =
        Log.d("PriledexSdk", message, throwable)

    fun debugThrowable(throwable: Throwable): Int =
        Log.d("PriledexSdk", throwable.message, throwable)

    fun errorWithThrowable(message: String, throwable: Throwable): Int =
        Log.e("PriledexSdk", message, throwable)

    fun errorThrowable(throwable: Throwable): Int =
        Log.e("PriledexSdk", throwable.message, throwable)

    fun info(message: String): Int = Log.i("PriledexSdk", message)
}
