/*
 * Typed holder for the password screen's two required string arguments, converted to and from a
 * Bundle under the keys "login" and "isoCode".
 */
package eu.cyrotix.ui.login.password

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class LoginPasswordFragmentArgs(
    val login: String,
    val isoCode: String
) {
    /**
     * toBundle writes the same keys that fromBundle reads, so a round trip gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putString("isoCode", this.isoCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
            // The class loader is set before the first read, as fromBundle does for any argument
            // type.
            bundle.classLoader = LoginPasswordFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages, so the exception
            // shows which case happened; an empty string is accepted.
            val __login: String = if (bundle.containsKey("login")) {
                bundle.getString("login") ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            val __isoCode: String = if (bundle.containsKey("isoCode")) {
                bundle.getString("isoCode") ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }
            return LoginPasswordFragmentArgs(__login, __isoCode)
        }
    }
}
