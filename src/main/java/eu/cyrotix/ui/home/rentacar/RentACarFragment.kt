/*
 * Shows a rental web page inside the fragment's WebView and logs an analytics event each time the
 * view is created. It picks the Polish or English page from the device language. The page is
 * loaded once in onViewCreated, and no view model state is read.
 */
package eu.cyrotix.ui.home.rentacar

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentWebviewBinding
import eu.cyrotix.ui.utils.BaseColor
import java.util.Locale

class RentACarFragment : BaseFragment<BaseViewModel, FragmentWebviewBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_webview

    override val themeColor = BaseColor.WHITE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Firebase.analytics.logEvent("click_rent_a_car", null)

        binding.webView.apply {
            // The web page brings its own navigation, so the app toolbar is removed
            (binding.root as LinearLayout).removeView(binding.root.findViewById(R.id.baseToolbar))
            settings.setUseWideViewPort(true)
            settings.setJavaScriptEnabled(true)
            settings.setLoadWithOverviewMode(true)
            // Locale language is an ISO code, so a device set to Polish yields "pl" and loads the
            // Polish page; "en" and every other language, for example "de", get the English page.
            when (Locale.getDefault().language) {
                "pl" -> {
                    loadUrl("https://rental.example/")
                }
                "en" -> {
                    loadUrl("https://rental.example/en/")
                }
                else -> {
                    loadUrl("https://rental.example/en/")
                }
            }
            // A plain WebViewClient keeps links tapped in the page loading inside this WebView
            // rather than in an external browser.
            webViewClient = object : WebViewClient() {
            }
        }

    }
}
