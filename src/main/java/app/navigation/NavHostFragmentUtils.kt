/*
 * Returns the fragments currently held by the given NavHostFragment's child fragment manager.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object NavHostFragmentUtils {
    @JvmStatic
    fun findChildFragments(navHostFragment: NavHostFragment, tag: String): List<Fragment?> {
        return navHostFragment.childFragmentManager.fragments
    }
}
