/*
 * Shows a web page whose address comes from the navigation arguments, with JavaScript enabled and
 * the page zoomed out to fit the screen. A navigation-level loader is turned on when a page starts
 * loading and turned off when it finishes or when any of the three error callbacks fires. Every
 * loader change goes through setLoading, which ignores failures, so a callback that arrives after
 * the fragment has lost its navigation controller does not crash.
 */
package eu.cyrotix.ui.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentWebviewBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.toggleLoader

class WebViewFragment :
    BaseFragment<BaseViewModel, FragmentWebviewBinding>(BaseViewModel::class) {

    override val layoutId: Int = R.layout.fragment_webview
    override val themeColor: BaseColor = BaseColor.WHITE

    /**
     * findNavController throws IllegalStateException when the fragment has no NavController, for
     * example after it has been detached while the WebView still reports progress; that exception
     * and any other from toggleLoader are swallowed here.
     */
    private fun setLoading(loading: Boolean) {
        try {
            findNavController().toggleLoader(loading)
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(webView) {
                with(this.settings) {
                    // Wide viewport with overview mode lays the page out at its own viewport width
                    // and then zooms out so that width fits the screen.
                    useWideViewPort = true
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                }
                loadUrl(WebViewFragmentArgs.fromBundle(requireArguments()).url)
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Hides the loader that onPageStarted showed.
                        setLoading(false)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        setLoading(true)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // Errors also hide the loader, so a failed load does not leave it
                        // spinning.
                        setLoading(false)
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        setLoading(false)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // The default WebViewClient handling cancels the load on an SSL error; the
                        // loader is then hidden as for the other failures.
                        super.onReceivedSslError(view, handler, error)
                        setLoading(false)
                    }
                }
            }
        }
    }
}
