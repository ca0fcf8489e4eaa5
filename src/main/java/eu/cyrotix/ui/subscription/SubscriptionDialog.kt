/*
 * Runs the buy step of the subscription bottom sheet: the primary button opens a payment profile
 * chooser, and the answer from that chooser or from a TPay payment makes the sheet attach a
 * navigation destination listener. registerBuyReceiver then waits for a charge push broadcast,
 * with a ten second fallback message. A success push reloads the subscription, reports
 * SUBSCRIPTION_BOUGHT, may offer a Play review, closes the sheet and moves to the success screen.
 * A failure push shows the push's text as an error. The receiver and the timeout share one
 * main-thread handler, and whichever comes first cancels the other.
 */
package eu.cyrotix.ui.subscription

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.debt.callbacks.DestinationChangeListener
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.data.ProductToBuy
import com.google.android.play.core.review.ReviewManagerFactory
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogSubscriptionBinding
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import listeners.BundleDestinationListener
import subscription.callbacks.SubscriptionDialogObserver

class SubscriptionDialog :
    BaseBottomSheetDialog<SubscriptionDefinitionViewModel, DialogSubscriptionBinding>(SubscriptionDefinitionViewModel::class) {

    /**
     * Holds the listener most recently attached in onResume; each new chooser or TPay result
     * replaces the reference.
     */
    var destinationListener: NavController.OnDestinationChangedListener? = null

    override val layoutId: Int = R.layout.dialog_subscription

    /**
     * Only the close and skip buttons call this override directly; the purchase-success path
     * dismisses the Dialog object instead.
     */
    override fun dismiss() {
        super.dismiss()
        // Sends an empty bundle, so listeners learn only that the sheet was closed.
        setFragmentResult("SUBSCRIPTION_DIALOG_DISMISS", Bundle())
    }

    override fun observeViewModel() {
        with(viewModel) {
            countdownSecondsLive.observe(
                this@SubscriptionDialog,
                SubscriptionDialogObserver(this@SubscriptionDialog, 0)
            )

            finishEventLive.observe(
                this@SubscriptionDialog,
                SubscriptionDialogObserver(this@SubscriptionDialog, 1)
            )

            errorMessageLive.observe(
                this@SubscriptionDialog,
                SubscriptionDialogObserver(this@SubscriptionDialog, 2)
            )
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy so that registration, self-unregistration inside onReceive and onDestroy all use one
     * instance.
     */
    val buyReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Any charge push ends the wait: the pending timeout is dropped and the receiver
                // unregisters, so later pushes are not received.
                handler.removeCallbacksAndMessages(null)
                context?.unregisterReceiver(buyReceiver)
                if (intent.action == PushAction.SUBSCRIPTION_CHARGE_SUCCESS.toString()) {
                    // Steps run in order: reload, report the purchase, optionally request a review
                    // while the fragment is still attached, then close and navigate.
                    viewModel.checkSubscriptionUseCase.loadSubscription()
                    setFragmentResult(
                        "SUBSCRIPTION_BOUGHT",
                        bundleOf("SUBSCRIPTION_BOUGHT" to true)
                    )
                    if (viewModel.reviewRepository.canReview()) {
                        openOpinion()
                    }
                    dialog?.dismiss()
                    viewModel.dispatcher.toSubscriptionSuccess()
                } else if (intent.action == PushAction.SUBSCRIPTION_CHARGE_FAILED.toString()) {
                    // A missing BODY or TITLE extra becomes an empty string rather than null.
                    val msg = intent.extras?.getString("BODY").orEmpty()
                    val title = intent.extras?.getString("TITLE").orEmpty()
                    viewModel.showErrorMessage(
                        message = msg,
                        title = title,
                        positiveButtonTextRes = R.string.common_close
                    )
                }
            }
        }
    }

    fun registerBuyReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(requireContext(), buyReceiver, IntentFilter().apply {
            addAction(PushAction.SUBSCRIPTION_CHARGE_SUCCESS.toString())
            addAction(PushAction.SUBSCRIPTION_CHARGE_FAILED.toString())
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Fires after BUY_TIMEOUT_DELAY_MS unless onReceive cleared the handler first.
        handler.postDelayed({
            // No charge push arrived in time
            viewModel.showMessage(
                messageRes = R.string.charge_in_progress_message,
                titleMessageRes = R.string.charge_in_progress_message_title,
                positiveButtonTextRes = R.string.common_close
            )
        }, BUY_TIMEOUT_DELAY_MS)
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example after onReceive already unregistered it or when
            // registerBuyReceiver never ran; the catch absorbs that.
            handler.removeCallbacksAndMessages(null)
            context?.unregisterReceiver(buyReceiver)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Drops results stored under these keys and not yet delivered, so a stale answer is not
        // handed to the listeners set again in onResume.
        clearFragmentResult("PAYMENT_PROFILE_CHOOSER")
        clearFragmentResult("TPAY_PAYMENT_DONE")
    }

    override fun onResume() {
        super.onResume()

        // Re-registering on every resume replaces the earlier listener for the same key.
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { requestKey, bundle ->
            if (requestKey == "PAYMENT_PROFILE_CHOOSER") {
                // A missing PAYMENT_PROFILE parcel means nothing is attached.
                bundle.getParcelable<PaymentDetails.Subscription>("PAYMENT_PROFILE")
                    ?.let {
                        destinationListener = DestinationChangeListener(this, it)
                        // Attached to the activity's mainNavHost controller rather than to this
                        // fragment's own controller, as the TPay branch does.
                        Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                            .addOnDestinationChangedListener(destinationListener!!)
                    }
            }
        }
        setFragmentResultListener("TPAY_PAYMENT_DONE") { _, bundle ->
            if (bundle.getInt("TPAY_PAYMENT_RESULT") == Activity.RESULT_OK) {
                destinationListener = BundleDestinationListener(this)
                findNavController().addOnDestinationChangedListener(destinationListener!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnSafeClickListener { dismiss() }
        binding.skipButton.setOnSafeClickListener { dismiss() }
        setupViews()
    }

    /**
     * Buy button: the payment profile chooser answers under PAYMENT_PROFILE_CHOOSER (see onResume).
     */
    fun setupViews() {
        binding.primaryButton.setOnSafeClickListener {
            // A price that is not loaded yet is passed as 0L.
            viewModel.dispatcher.showPaymentProfileChooser(ProductToBuy.Subscription, viewModel.price.value ?: 0L)
        }
    }

    /**
     * Asks Play for the in-app review flow and shows it when granted.
     */
    private fun openOpinion() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        // The request runs asynchronously, and a failed request shows nothing.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) reviewManager.launchReviewFlow(requireActivity(), task.result)
        }
    }

    companion object {
        /**
         * 10000 ms, that is ten seconds.
         */
        private const val BUY_TIMEOUT_DELAY_MS = 10000L
    }
}
