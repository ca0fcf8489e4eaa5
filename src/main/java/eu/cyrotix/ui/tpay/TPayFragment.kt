/*
 * Shows the payment page from the navigation arguments in a WebView and turns the page's outcome
 * into fragment results and back navigation. The page can report through the Tpay JavaScript
 * bridge, through loaded resource URLs (the exact tpay.com address or error.php), or by finishing
 * a page whose URL ends in /return. The chrome client shows the navigation loader until a page
 * first reaches full progress. After that, urlLoaded keeps the loader hidden.
 */
package eu.cyrotix.ui.tpay

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentTpayBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import eu.cyrotix.ui.utils.toggleLoader
import icepick.State

class TPayFragment : BaseFragment<BaseViewModel, FragmentTpayBinding>(BaseViewModel::class) {

    @State
    var urlLoaded: Boolean = false

    override val layoutId: Int = R.layout.fragment_tpay

    override val themeColor = BaseColor.WHITE

    override fun onBackPressed(): Boolean {
        // A back press reports 1 under the request key TPAY_PAYMENT_RESULT. The page-driven
        // outcomes below use the request key TPAY_PAYMENT_DONE, with -1 for success and 2 for an
        // error page.
        setFragmentResult("TPAY_PAYMENT_RESULT", bundleOf("TPAY_PAYMENT_RESULT" to 1))
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            this.settings.useWideViewPort = true
            // JavaScript must be on for the Tpay bridge to be callable from the page.
            this.settings.javaScriptEnabled = true
            this.settings.loadWithOverviewMode = true
            this.settings.builtInZoomControls = true
            this.settings.domStorageEnabled = true
            this.settings.displayZoomControls = false
            this.settings.setSupportZoom(true)
            loadUrl("https://app.example/faq")
            // The page reaches the bridge as the JavaScript object Tpay. Only methods annotated
            // with @JavascriptInterface are exposed.
            addJavascriptInterface(TPayJavaScriptInterface(), "Tpay")
            this.webViewClient = TPayWebViewClient()
            this.webChromeClient = TPayWebChromeClient()
        }
        // This load starts after both clients are attached, so their callbacks see the payment
        // page.
        binding.webView.loadUrl(TPayFragmentArgs.fromBundle(requireArguments()).payment.url)
    }

    // The page calls its bridge on a web view thread: the screen's work runs on the main thread, as the Espago bridge's does.
    inner class TPayJavaScriptInterface {
        @JavascriptInterface
        fun onPaymentFail() = binding.webView.post {
            viewModel.dispatcher.navigateBack()
        }

        @JavascriptInterface
        fun onPaymentSuccess() = binding.webView.post {
            setFragmentResult("TPAY_PAYMENT_DONE", bundleOf("TPAY_PAYMENT_RESULT" to -1))
            viewModel.dispatcher.navigateBack()
        }
    }

    inner class TPayWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Example: progress 40 on the first load shows the loader, and 100 hides it and sets
            // urlLoaded. After that, every later progress value takes the else branch.
            // findNavController throws when no NavController is found, and that exception is
            // swallowed.
            if (newProgress != 100 && !urlLoaded) {
                try {
                    findNavController().toggleLoader(true)
                } catch (e: Exception) {}
            } else {
                urlLoaded = true
                try {
                    findNavController().toggleLoader(false)
                } catch (e: Exception) {}
            }
        }
    }

    inner class TPayWebViewClient : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            // Matches only this exact URL, ignoring case; a null url gives false.
            if (url?.equals("https://tpay.com/", ignoreCase = true) == true) {
                try {
                    // Navigates back only when navigateSafely returns true.
                    if (findNavController().navigateSafely(R.id.tPayFragment)) {
                        viewModel.dispatcher.navigateBack()
                    }
                } catch (e: Exception) {}
            } else {
                // Any loaded resource whose URL contains error.php ends the payment with result 2.
                if (url?.contains("error.php") == true) {
                    setFragmentResult("TPAY_PAYMENT_DONE", bundleOf("TPAY_PAYMENT_RESULT" to 2))
                    viewModel.dispatcher.navigateBack()
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // A finished page ending in /return counts as success, like onPaymentSuccess, and the
            // base callback is skipped for it.
            if (url?.endsWith("/return") == true) {
                setFragmentResult("TPAY_PAYMENT_DONE", bundleOf("TPAY_PAYMENT_RESULT" to -1))
                viewModel.dispatcher.navigateBack()
            } else {
                super.onPageFinished(view, url)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
