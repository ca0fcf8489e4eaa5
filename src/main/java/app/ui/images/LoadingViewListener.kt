package app.ui.images

import android.view.View

/**
 * Shows [loadingView] while an image request is loading and hides it when the request ends.
 */
class LoadingViewListener(private val loadingView: View) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
