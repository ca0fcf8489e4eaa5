/*
 * Hosts a web view that shows a card-entry page built from an inline HTML template, and passes
 * that page's callbacks and later push broadcasts to EspagoViewModel. onCreate copies the
 * isBusiness and waitForPush navigation arguments into the view model before any view exists.
 * onViewCreated then enables JavaScript, exposes the view model's webAppInterface, loads the
 * template and installs a WebViewClient that toggles the loading state. observeViewModel loads
 * each URL the view model emits and hands closeSignal to ObserverDispatcher. PushReceiver answers
 * card-charge push actions with a dialog, then clears pending handler work and unregisters the
 * fragment's receiver, the same cleanup onDestroy does.
 */
package eu.cyrotix.ui.espago

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.utils.EventLiveDataObserver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentEspagoBinding
import eu.cyrotix.ui.utils.BaseColor
import icepick.State
import java.util.Locale
import app.observers.ObserverDispatcher
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

internal class EspagoFragment : BaseFragment<EspagoViewModel, FragmentEspagoBinding>(EspagoViewModel::class) {

    override val layoutId: Int = R.layout.fragment_espago

    override val themeColor: BaseColor = BaseColor.WHITE

    override fun observeViewModel() {
        // URLs come from the view model's card-registration success handler, so the web view moves
        // from the inline card page to the returned page.
        viewModel.urlEvent.observe(this, EventLiveDataObserver { url ->
            binding.webView.loadUrl(url)
        })
        viewModel.closeSignal.observe(this, ObserverDispatcher(this))
    }

    /**
     * Returns false only while loadingState holds true; a null or false value gives true.
     */
    override fun onBackPressed(): Boolean = viewModel.loadingState.value != true


    @JvmField
    @State
    internal var pushReceived = false

    /**
     * Bound to the main looper; its queue is emptied both in onDestroy and after PushReceiver
     * handles a broadcast.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fromBundle call throws IllegalArgumentException if its key is absent, so a fragment
        // opened without both arguments fails here; isBusiness later picks the profile type used
        // to register the card.
        viewModel.isBusiness = EspagoFragmentArgs.fromBundle(requireArguments()).isBusiness
        viewModel.waitForPush = EspagoFragmentArgs.fromBundle(requireArguments()).waitForPush
    }

    /**
     * May still be null when cleanup runs; both places that unregister it swallow any exception.
     */
    var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        try {
            // A null token removes every callback and message, and it comes before unregistering
            // so it still runs if that call throws.
            mainHandler.removeCallbacksAndMessages(null)
            requireContext().unregisterReceiver(receiver)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injected through Koin under the "espagoUseLiveData" qualifier and formatted into
        // data-live as the text true or false.
        val useLiveData = get<Boolean>(named("espagoUseLiveData"))
        with(binding.webView) {
            settings.javaScriptEnabled = true
            // The name must match the object the template's Purgatory, Heaven and Hell functions
            // call.
            addJavascriptInterface(viewModel.webAppInterface, "Pandroid")

            // The three %s slots are filled in order: the key, the live flag and the button label.
            // With useLiveData false, the tag gets data-live="false". data-lang was fixed when the
            // template property was built, from Locale.getDefault().language, for example "pl".
            val script = scriptTemplate.format(viewModel.sandboxKey, useLiveData, getString(R.string.espago_add_card))
            // The base URL gives the inline document the js.espago.com origin, and it also serves
            // as the history URL.
            loadDataWithBaseURL("https://js.espago.com", script, "text/html", "UTF-8", "https://js.espago.com")

            // onPageStarted turns the loading state on and onPageFinished turns it off, so it
            // covers each page load, including the URL later pushed through urlEvent.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.setLoading(false)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    viewModel.setLoading(true)
                }

                // catcher always returns true, so the web view never loads a link the page tries
                // to follow; the view model then raises closeSignal instead.
                override fun shouldOverrideUrlLoading(view: WebView, url: String) = viewModel.catcher(url)
            }
        }
    }

    // Espago iframe page; its close/success/error callbacks are routed to the "Pandroid" interface.
    private val scriptTemplate = "<script src=\"https://js.espago.com/espago-1.2.js\"></script>\n" +
            "<script\n" +
            "async=\"\"\n" +
            "data-id=\"EspagoFrameScript\"\n" +
            "data-key=\"%s\"\n" +
            "data-live=\"%s\"\n" +
            "data-button=\"%s\"\n" +
            "data-onclose=\"Purgatory\"\n" +
            "data-success=\"Heaven\"\n" +
            "data-lang=\"" +
            Locale.getDefault().language +
            "\"\n" +
            "data-error=\"Hell\"\n" +
            "onload=\"showEspagoFrame();\"\n" +
            "src=\"https://js.espago.com/iframe-1.0.js\">\n" +
            "</script>\n" +
            "<script>\n" +
            "function Purgatory() {\n" +
            "    Pandroid.onClose();\n" +
            "}\n" +
            "function Heaven(token) {\n" +
            "    Pandroid.onSuccess(token);\n" +
            "}\n" +
            "function Hell(error) {\n" +
            "    Pandroid.onError(error);\n" +
            "}\n" +
            "</script>\n"

    /**
     * Any action sets pushReceived. Only the two card-charge actions show a non-cancelable dialog,
     * and it throws a NullPointerException through !! if the BODY or TITLE extra is missing.
     */
    class PushReceiver(
        private val fragment: EspagoFragment,
        private val waitForPush: Boolean
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fragment.pushReceived = true

            when (intent.action) {
                // On success there is one button, and it navigates back.
                PushAction.CARD_CHARGE_SUCCESS.toString() -> {
                    fragment.viewModel.setLoading(false)
                    fragment.viewModel.showErrorMessage(
                        body = with(intent) {
                            getStringExtra("BODY")!!
                        },
                        title = intent.getStringExtra("TITLE")!!,
                        icon = R.drawable.ic_birdman_survey,
                        positive = R.string.common_close,
                        onPositiveClick = {
                            fragment.viewModel.navigationDispatcher.navigateBack()
                        },
                        cancelable = false
                    )
                }
                // On failure the dialog offers to reload the card flow or to cancel and navigate
                // back.
                PushAction.CARD_CHARGE_FAILED.toString() -> {
                    fragment.viewModel.setLoading(false)
                    fragment.viewModel.showErrorMessage(
                        body = with(intent) {
                            getStringExtra("BODY")!!
                        },
                        title = intent.getStringExtra("TITLE")!!,
                        icon = R.drawable.ic_error_transaction,
                        positive = R.string.error_try_again,
                        negative = R.string.common_cancel,
                        onPositiveClick = {
                            fragment.viewModel.navigationDispatcher.reloadEspago(waitForPush, fragment.viewModel.waitForPush)
                        },
                        onNegativeClick = {
                            fragment.viewModel.navigationDispatcher.navigateBack()
                        },
                        cancelable = false
                    )
                }
            }
            // Runs after every action, including ones that match neither branch, and repeats
            // onDestroy's cleanup.
            try {
                fragment.mainHandler.removeCallbacksAndMessages(null)
                fragment.requireContext().unregisterReceiver(fragment.receiver)
            } catch (ignore: Exception) {
            }
        }
    }
}
