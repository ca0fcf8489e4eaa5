/*
 * Logs each Throwable's message at error level, tagged with the utils class name; a null throwable
 * or null message logs an empty string.
 */
package h4

import android.util.Log

import eu.cyrotix.base.ui.utils.BaseMapUtils

import io.reactivex.functions.Consumer

class ErrorLogConsumer(
    private val utils: BaseMapUtils
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Log.e(utils.javaClass.simpleName, t?.message ?: "")
    }
}
