/*
 * Small helpers for formatting money, checking the back stack and showing the loader dialog.
 */
package eu.cyrotix.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.IdRes
import androidx.navigation.NavController
import eu.cyrotix.ui.R

@SuppressLint("StringFormatInvalid")
fun Context.formatCurrency(value: Long): String {
    // value is in hundredths: 1500 becomes the no-digit string with 15, and 1550 becomes the
    // decimal string with 15.5f; -150 % 100 is -50, so it takes the decimal branch.
    return if (value % 100 == 0L) {
        getString(R.string.common_pl_currency_value_no_digit, value / 100)
    } else {
        getString(R.string.common_pl_currency_value, value.toFloat() / 100)
    }
}

fun Context.appendCurrencySign(value: String): String {
    // Example: "12.50" becomes "12,50" followed by a space and the currency sign.
    return "${value.replace(".", ",")} ${getString(R.string.common_currency_sign)}"
}

fun NavController.navigateSafely(
    @IdRes resId: Int,
): Boolean {
    // Returns true only if resId has an entry on the back stack; getBackStackEntry throws when it
    // has none, and runCatching turns that into false, so no navigation happens here.
    val result =
        runCatching {
            getBackStackEntry(resId)
            true
        }.getOrElse {
            false
        }
    return result
}

fun NavController.toggleLoader(canShow: Boolean): Any =
    try {
        // Opens the loader only when it isn't already the current destination, so repeated calls
        // don't stack dialogs.
        if (canShow && currentDestination?.id != R.id.loaderDialog) {
            navigate(R.id.loaderDialog, null, null, null)
        } else if (!canShow) {
            // Pops the loader inclusively; the Boolean from popBackStack becomes the return value,
            // which is why the type is Any.
            popBackStack(R.id.loaderDialog, true)
        } else {
            Unit
        }
    } catch (e: Throwable) {
        // Any navigation failure is printed and swallowed, and the function then returns Unit.
        e.printStackTrace()
    }

/**
 * Uses the default locale, so 3.14159 gives "3.14", or "3,14" under a comma-decimal locale.
 */
fun formatTwoDecimals(value: Double): String = "%.2f".format(value)
