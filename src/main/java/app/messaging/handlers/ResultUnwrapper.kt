package app.messaging.handlers

import kotlin.jvm.internal.Intrinsics

object ResultUnwrapper {

    /** Returns the value of [result] or rethrows its failure; a null [result] is reported with [expression]. */
    @JvmStatic
    fun unwrapResult(result: Result<Any?>?, expression: String): Any? {
        // A null result throws NullPointerException whose message names expression.
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result!!.getOrThrow()
    }
}
