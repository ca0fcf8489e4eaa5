/*
 * Adapts one LiveData stream to a bottom sheet dialog, with live fixing at construction which
 * event kind is handled. Each branch casts the value to the type that kind emits, then hides the
 * keyboard, toggles a navigation-level loader, runs the loader drawable animation, or routes an
 * error to an error screen.
 */
package app.observers2

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.core.RetryResultListener
import eu.cyrotix.ui.utils.toggleLoader

class BottomSheetObserver(
    val bottomSheetDialogFragment: BaseBottomSheetDialog<*, *>,
    val live: Int
) : Observer<Any> {

    // live selects the observed event: 0 hide keyboard, 1 loader navigation, 2 loader animation, otherwise error display
    override fun onChanged(value: Any) {
        when (live) {
            0 -> {
                (value as Unit).run {
                    bottomSheetDialogFragment.hideKeyboard()
                }
            }
            1 -> {
                (value as Boolean).run {
                    bottomSheetDialogFragment.findNavController().toggleLoader(this)
                }
            }
            2 -> {
                val isLoading = value as Boolean
                val imageView: ImageView? =
                    bottomSheetDialogFragment.binding.root.findViewById(R.id.loader)

                // Nothing happens when the layout has no loader view or its background is not an
                // AnimationDrawable.
                val animation = imageView?.background as? AnimationDrawable
                animation?.run {
                    if (isLoading) start() else stop()
                }
            }
            else -> {
                (value as ErrorDisplayRequest).run {
                    bottomSheetDialogFragment.apply {
                        // The retry listener is registered under the same requestKey handed to the
                        // error display, so a result set with that key reaches RetryResultListener
                        // built from this request.
                        setFragmentResultListener(this@run.requestKey, RetryResultListener(this@run))
                        model.dispatcher.toErrorDisplay(this@run.requestKey, this@run.errorType)
                    }
                }
            }
        }
    }
}
