/*
 * Listens for fragments attaching to a FragmentManager on behalf of a DialogFragmentNavigator.
 * When navigator.e.remove accepts the fragment's tag, navigator.f is added as an observer of that
 * fragment's lifecycle; other fragments are left alone.
 */
package ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogAttachListener (val navigator: DialogFragmentNavigator)
    : FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        if (navigator.e.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(navigator.f)
        }
    }
}
