package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Intrinsics

/**
 * The screens a nav host holds now, read the way the compiled callers read them.
 */
object NavHostFragments {
    @JvmStatic
    fun childFragments(navHostFragment: NavHostFragment, expression: String): List<Fragment> {
        val fragments = navHostFragment.childFragmentManager.fragments
        // The expression names the list in the message if the fragment manager gives none.
        Intrinsics.checkNotNullExpressionValue(fragments, expression)
        return fragments
    }
}
