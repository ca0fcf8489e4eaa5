/*
 * Carries the web view screen's single url argument between a Bundle and a typed field; fromBundle
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package eu.cyrotix.ui.webview

import android.os.Bundle

/**
 * Navigation arguments of the destination, in the form the Safe Args plugin generates: every
 * argument is required.
 */
data class WebViewFragmentArgs(
    val url: String
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // An empty string passes; only a missing key or a null value is rejected.
            val __url: String = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__url)
        }
    }
}
