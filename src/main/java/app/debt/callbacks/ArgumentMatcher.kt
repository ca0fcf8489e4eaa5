package app.debt.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object ArgumentMatcher {
    /**
     * Fails with the given parameter names when [value] or [bundle] is null,
     * then compares [first] with [second].
     */
    @JvmStatic
    fun argsMatch(
        value: String?,
        valueName: String?,
        bundle: Bundle?,
        bundleName: String?,
        first: String?,
        second: String?
    ): Boolean {
        // Both null checks run before the comparison and throw naming the given parameter; first
        // and second may be null, and two nulls compare equal.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        return first == second
    }
}
