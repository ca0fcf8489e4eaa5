/*
 * Wraps HomeFragment.sendResultToMap as a (String, Bundle) callback, passing both arguments
 * unchanged.
 */
package eu.cyrotix.ui.home

import android.os.Bundle

class HomeFragmentOnCreate7(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.sendResultToMap(requestKey, bundle)
    }
}
