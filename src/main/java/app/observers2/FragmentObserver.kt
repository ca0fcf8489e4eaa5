/*
 * Adapts one LiveData stream to a fragment, handling keyboard hiding, loader navigation or the
 * loader animation as chosen by live.
 */
package app.observers2

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.utils.toggleLoader

class FragmentObserver(
    val selectedFragment: BaseFragment<*, *>,
    val live: Int
) : Observer<Any?> {

    // live selects the observed event: 0 hide keyboard, 1 loader navigation, otherwise loader animation
    override fun onChanged(value: Any?) {
        when (live) {
            0 -> {
                (value as Unit?).run {
                    selectedFragment.hideKeyboard()
                }
            }
            1 -> {
                (value as Boolean).run {
                    // The nav controller comes from the activity's mainNavHost, not from the
                    // fragment itself.
                    Navigation.findNavController(selectedFragment.requireActivity(), R.id.mainNavHost).toggleLoader(
                        this
                    )
                }
            }
            else -> {
                val isLoading = value as Boolean
                val imageView: ImageView? = selectedFragment.binding.root.findViewById(R.id.loader)

                // Missing loader views or non-animated backgrounds are skipped.
                val animation = imageView?.background as? AnimationDrawable
                animation?.run {
                    if (isLoading) start() else stop()
                }
            }
        }
    }
}
