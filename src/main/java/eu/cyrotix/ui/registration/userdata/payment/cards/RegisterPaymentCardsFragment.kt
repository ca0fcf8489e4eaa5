/*
 * Shows the payment-card step of registration and waits for the outcome of adding a card. When a
 * child screen reports that a card was added, it shows a loader, registers two app-internal
 * broadcast receivers (one for the charge-success action, one for the charge-failed action) and
 * starts a ten-second timeout. The first of these to fire stops refreshing.
 * unregisterPushReceivers then removes the receivers and the timeout together, and onDestroy calls
 * it as well. Profile and processing LiveData from the view model are observed through
 * PaymentCardsObserver, and the profile values decide back-press handling and whether the
 * toolbar's left icon is hidden.
 */
package eu.cyrotix.ui.registration.userdata.payment.cards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.paymentcards.callbacks.PaymentCardsObserver
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPaymentCardsBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import eu.cyrotix.ui.utils.toggleLoader
import icepick.State

class RegisterPaymentCardsFragment :
    BaseFragment<RegisterPaymentCardsViewModel, FragmentRegisterPaymentCardsBinding>(RegisterPaymentCardsViewModel::class) {
    /**
     * Icepick saves this to instance state and restores it. It is set false when a new wait starts
     * and true as soon as either receiver gets a broadcast.
     */
    @State
    @JvmField
    var pushReceived: Boolean = false

    /**
     * Kept as fields so unregisterPushReceivers can unregister the same instances; both are
     * replaced on each card-added result.
     */
    private var cardSuccessReceiver: BroadcastReceiver? = null
    private var cardFailedReceiver: BroadcastReceiver? = null

    override val layoutId = R.layout.fragment_register_payment_cards
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    /**
     * Runs the ten-second wait after a card is added; all its pending callbacks are dropped
     * whenever the receivers are unregistered.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    val mainHandler = Handler(Looper.getMainLooper())

    override fun observeViewModel() = with(viewModel()) {
        // The three observers share one class and differ only by the index passed with them.
        paymentProfile.observe(this@RegisterPaymentCardsFragment, PaymentCardsObserver(this@RegisterPaymentCardsFragment, 0))

        cardProfile.observe(this@RegisterPaymentCardsFragment, PaymentCardsObserver(this@RegisterPaymentCardsFragment, 1))

        isProcessing.observe(this@RegisterPaymentCardsFragment, PaymentCardsObserver(this@RegisterPaymentCardsFragment, 2))
    }

    override fun onBackPressed(): Boolean {
        // Returns true only when neither profile has arrived. With either one loaded, it turns
        // refreshing on, asks the view model to check the client, and returns false.
        return if (viewModel().paymentProfile.value == null && viewModel().cardProfile.value == null) {
            true
        } else {
            with(viewModel()) {
                refreshing.value = true
                checkClient()
            }
            false
        }
    }

    private fun unregisterPushReceivers() {
        try {
            // The timeout is cleared first. Unregistering a receiver that is not registered
            // throws, so the catch lets this run before any registration, after a receiver has
            // already removed itself, and again from onDestroy.
            timeoutHandler.removeCallbacksAndMessages(null)
            context?.unregisterReceiver(cardSuccessReceiver)
            context?.unregisterReceiver(cardFailedReceiver)
        } catch (_: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Acts only when the key matches and the result's flag is true; a false flag leaves any
        // current wait untouched.
        setFragmentResultListener("ESPAGO_CARD_ADDED") { requestKey, bundle ->
            if (requestKey == "ESPAGO_CARD_ADDED" && bundle.getBoolean("ESPAGO_CARD_ADDED")) {
                pushReceived = false
                // Drops receivers and the timeout left from an earlier add, so only one wait is
                // active at a time.
                unregisterPushReceivers()

                findNavController().toggleLoader(true)

                // Its filter delivers only the success action; after the repeated action check it
                // logs the analytics event, stops refreshing and shows the broadcast's title and
                // body extras as a message.
                cardSuccessReceiver = object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent,
                    ) {
                        pushReceived = true
                        if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                            val firebaseAnalytics = Firebase.analytics
                            firebaseAnalytics.logEvent("payment_method_add") {
                                param("method", "card")
                            }
                            viewModel().stopRefreshing()
                            viewModel().showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_birdman_survey,
                                R.string.common_close,
                            )
                            unregisterPushReceivers()
                        }
                    }
                }

                // Refreshing stops for any broadcast reaching this receiver. The dialog's retry
                // calls toEspago with the business flag read from the same result bundle that
                // started this wait.
                cardFailedReceiver = object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent,
                    ) {
                        pushReceived = true
                        viewModel().stopRefreshing()
                        if (intent.action == PushAction.CARD_CHARGE_FAILED.toString()) {
                            val firebaseAnalytics = Firebase.analytics
                            // The logged error's message is the enum constant's name in lower
                            // case.
                            firebaseAnalytics.logSignUpError(Throwable(PushAction.CARD_CHARGE_FAILED.name.lowercase()))
                            // Unregistered before the dialog appears, so no further broadcast
                            // reaches this receiver while it is shown.
                            unregisterPushReceivers()
                            viewModel().showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_error_transaction,
                                R.string.error_try_again,
                                R.string.common_cancel,
                                { viewModel().dispatcher.toEspago(bundle.getBoolean("ESPAGO_CARD_ADDED_IS_BUSINESS"), false) },
                                cancelable = false,
                            )
                        }
                    }
                }

                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
                ContextCompat.registerReceiver(
                    requireContext(),
                    cardSuccessReceiver,
                    IntentFilter(PushAction.CARD_CHARGE_SUCCESS.toString()),
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
                ContextCompat.registerReceiver(
                    requireContext(),
                    cardFailedReceiver,
                    IntentFilter(PushAction.CARD_CHARGE_FAILED.toString()),
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )

                // After 10000 ms the timeout posts the stop onto the main handler with zero delay,
                // so refreshing ends even if neither broadcast came; unregistering earlier cancels
                // it.
                timeoutHandler.postDelayed({ mainHandler.postDelayed({ viewModel().stopRefreshing() }, 0) }, 10000)
            }
        }
    }

    override fun onDestroy() {
        // Called before super so the receivers and any pending timeout do not outlive the
        // fragment.
        unregisterPushReceivers()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Elvis binds tighter than !=, so this is true when either profile is already loaded.
        if (viewModel().paymentProfile.value ?: viewModel().cardProfile.value != null) {
            hideToolbarLeftIcon()
        }
    }

    override fun navigateHome() {
        logScreenReferrer()
        // The info dialog is shown only from the callback handed to endRegistrationProcess.
        viewModel().endRegistrationProcess {
            InfoDialogBinder.showInfoDialog(
                AlertDialog.Builder(
                    requireContext(),
                ),
                R.string.register_end_info_title,
                R.string.register_end_info_content,
                {
                    with(findNavController()) {
                        // If home is reachable, pop back to it and keep it; otherwise continue to
                        // the map.
                        if (navigateSafely(R.id.homeFragment)) {
                            popBackStack(R.id.homeFragment, false)
                        } else {
                            viewModel().dispatcher.goToMap()
                        }
                    }
                },
                2000L,
            )
        }
    }

    /**
     * The view model as this screen's code reads it.
     */
    fun viewModel(): RegisterPaymentCardsViewModel = viewModel

    fun hideToolbarLeftIcon() {
        // The safe call makes this do nothing if the layout has no view with this id.
        binding.root.findViewById<ImageView>(R.id.baseToolbarLeftIcon)?.let { it.hide() }
    }
}
