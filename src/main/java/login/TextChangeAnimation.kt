/*
 * Replaces a text view's text with a string resource and fades it in from fully transparent over
 * 300 ms.
 */
package login

import android.view.View
import android.widget.TextView

import eu.cyrotix.ui.login.LoginFragment

class TextChangeAnimation(
    private val view: TextView,
    private val textResId: Int,
    private val fragment: LoginFragment
) : Runnable {

    override fun run() {
        view.run {
            // The view stays invisible while text and alpha change, and is shown again only once
            // alpha is 0.
            visibility = View.INVISIBLE
            text = context.getString(textResId)
            invalidate()
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300)
        }
    }
}
