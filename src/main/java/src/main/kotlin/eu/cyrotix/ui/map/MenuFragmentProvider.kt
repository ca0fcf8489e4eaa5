/*
 * Returns the same fragment given at construction on every invocation.
 */
package eu.cyrotix.ui.map

import androidx.fragment.app.Fragment

class MenuFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
