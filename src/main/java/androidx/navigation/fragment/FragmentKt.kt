/*
 * Finds a NavController for a fragment: walks up the parent fragments, returning the `a` of the
 * first NavHostFragment found either as the fragment itself or as its parent manager's `s`.
 * Otherwise it falls back to Navigation.b on the fragment's view or a dialog's decor view, and if
 * neither exists it throws IllegalStateException.
 */
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.b_2
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.a(): NavController {
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.a as NavController
        }
        val primaryNavigationFragment = findFragment!!.parentFragmentManager.s
        if (primaryNavigationFragment is NavHostFragment) {
            return (primaryNavigationFragment as NavHostFragment).a as NavController
        }
        findFragment = findFragment.parentFragment
    }
    val view = view
    if (view != null) {
        return Navigation.b(view)
    }
    // This is reached only when the fragment has no view; a DialogFragment can still supply its
    // dialog window's decor view, while any other fragment yields null here.
    val fragmentViewparent2 = this as? DialogFragment
    val rootView = fragmentViewparent2?.dialog?.window?.decorView
    if (rootView != null) {
        return Navigation.b(rootView)
    }
    throw IllegalStateException(b_2.a("Fragment ", this, " does not have a NavController set"))
}
