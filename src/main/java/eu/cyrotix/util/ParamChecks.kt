package eu.cyrotix.util

import kotlin.jvm.internal.Intrinsics

object ParamChecks {
    // Throws a NullPointerException naming the parameter when a value is null.
    @JvmStatic
    fun checkArguments(firstValue: String?, firstName: String?,
                       secondValue: String?, secondName: String?,
                       thirdValue: String?, thirdName: String?) {

        // The checks run in order, so when several values are null the exception names the first
        // one.
        Intrinsics.checkNotNullParameter(firstValue, firstName)

        Intrinsics.checkNotNullParameter(secondValue, secondName)

        Intrinsics.checkNotNullParameter(thirdValue, thirdName)

    }

}
