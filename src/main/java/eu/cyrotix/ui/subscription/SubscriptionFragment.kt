/*
 * Shows the user's subscription screen: a days, hours and minutes countdown to the subscription's
 * end, a buy button and dialogs driven by view model events. onResume refreshes rental and
 * subscription status and registers a card charge receiver, and onPause unregisters it.
 * updateRemainingTime reschedules itself on a main-thread handler each minute until the end time
 * passes, then asks the view model to observe status again. A chooser result received while the
 * fragment exists attaches a navigation destination listener to the main nav host.
 */
package eu.cyrotix.ui.subscription

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.debt.callbacks.DestinationChangeListener
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.core.MessageDialogInvertedButtonsBinder
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.EventLiveDataObserver
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSubscriptionBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.tpay.TPayPayment
import eu.cyrotix.ui.utils.BaseColor
import subscription.callbacks.SubscriptionFragmentObserver

class SubscriptionFragment : BaseFragment<SubscriptionViewModel, FragmentSubscriptionBinding>(SubscriptionViewModel::class) {

    /**
     * Keeps the last listener attached by the chooser result.
     */
    var destinationListener: NavController.OnDestinationChangedListener? = null

    override val layoutId: Int = R.layout.fragment_subscription

    override val themeColor: BaseColor = BaseColor.WHITE

    override fun observeViewModel() {
        with(viewModel) {
            // The inner scope makes this the fragment, which serves as the lifecycle owner, while
            // view model members stay in reach.
            with(this@SubscriptionFragment) {
                subscription.observe(this, SubscriptionFragmentObserver(this@SubscriptionFragment, 0))
                mediatorInfoType.observe(this, SubscriptionFragmentObserver(this@SubscriptionFragment, 1))
                subscriptionDefinition.observe(this, SubscriptionFragmentObserver(this@SubscriptionFragment, 2))
                isEnabled.observe(this, SubscriptionFragmentObserver(this@SubscriptionFragment, 3))
                messageEvent.observe(this, EventLiveDataObserver {
                    // Each message event starts a TPay payment built from the event's content.
                    dispatcher.toTPayPayment(TPayPayment(it))
                })
                message.observe(
                    this,
                    EventObserver { message: Message -> MessageDialogInvertedButtonsBinder.showInvertedButtonsDialog(AlertDialog.Builder(requireContext()), message) }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser's answer, passed on by HomeFragment: the purchase starts once home shows again.
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { _, bundle ->
            bundle.getParcelable<PaymentDetails.Subscription>("PAYMENT_PROFILE")?.let {
                destinationListener = DestinationChangeListener(this, it)
                Navigation.findNavController(requireActivity(), R.id.mainNavHost).addOnDestinationChangedListener(destinationListener!!)
            }
        }
    }

    /**
     * Stops the view model's refreshing before the fragment goes away.
     */
    override fun onDestroy() {
        viewModel.stopRefreshing()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; each pause removes what the previous resume
        // added.
        requireContext().unregisterReceiver(cardAddedReceiver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkActiveRental()
        viewModel.observeSubscriptionStatus()
        ContextCompat.registerReceiver(requireContext(), cardAddedReceiver, IntentFilter().apply {
            addAction(PushAction.CARD_CHARGE_SUCCESS.name)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private val cardAddedReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Both BODY and TITLE extras must be present, since the !! operator throws
                // NullPointerException otherwise. The dialog cannot be cancelled, so closing it
                // always navigates back.
                if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                    viewModel.showErrorMessage(
                        message = intent.getStringExtra("BODY")!!,
                        title = intent.getStringExtra("TITLE")!!,
                        drawableRes = R.drawable.ic_birdman_survey,
                        positiveButtonTextRes = R.string.common_close,
                        onPositiveButtonCallback = {
                            viewModel.dispatcher.navigateBack()
                        },
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Posts to the main thread, so countdown ticks touch views safely.
     */
    private val timeHandler by lazy { Handler(Looper.getMainLooper()) }

    fun updateRemainingTime(subscription: Subscription) {
        // validTo must be set; the !! operator throws otherwise.
        val endTime: Long = subscription.validTo!!.millis
        val millisLeft = endTime - System.currentTimeMillis()

        if (millisLeft > 0) {
            // Example: 90,061,000 ms left gives 1 day, 90,061,000 % 86,400,000 = 3,661,000 that is
            // 1 hour, and 90,061,000 % 3,600,000 = 61,000 that is 1 minute; leftover seconds are
            // dropped.
            val days = millisLeft / (1000 * 60 * 60 * 24)
            val hours = (millisLeft % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val millisLeftInHour = millisLeft % (1000 * 60 * 60)
            val minutes = millisLeftInHour / (1000 * 60)
            // When detached, it returns before updating views and before scheduling the next tick,
            // so the countdown stops.
            val context = context ?: return
            with (binding) {
                minutesLabel.text = minutes.toString()
                hoursLabel.text = hours.toString()
                daysLabel.text = days.toString()
                // Counts are narrowed to Int only to select the plural form.
                minutesLeftValue.text = context.resources.getQuantityString(R.plurals.common_minutes, minutes.toInt())
                hoursLeftValue.text = context.resources.getQuantityString(R.plurals.common_hours, hours.toInt())
                daysLeftValue.text = context.resources.getQuantityString(R.plurals.common_days, days.toInt())
            }

            // Posts the next tick 60 s later while any time is left overall; the expiry branch
            // below ends the ticking.
            timeHandler.postDelayed({ updateRemainingTime(subscription) }, 60000)
        } else {
            // Clears any pending ticks before status observation restarts.
            timeHandler.removeCallbacksAndMessages(null)
            viewModel.observeSubscriptionStatus(true)
        }
    }

    fun onSubscriptionStateChanged(isActive: Boolean) {
        if (isActive) {
            // The grandparent fragment is used only when it is a HomeFragment; otherwise the
            // prepaid receiver is not registered.
            val weakHomeFragment = parentFragment?.parentFragment as? HomeFragment
            weakHomeFragment?.registerPrepaidReceiver()
            viewModel.mutableBuyEnabled.value = false
            // After SUBSCRIPTION_ENDING_DELAY the block stops refreshing and shows the
            // charge-in-progress message; an inactive state does nothing.
            startTimer(SUBSCRIPTION_ENDING_DELAY) {
                viewModel.stopRefreshing()
                viewModel.showMessage(
                    messageRes = R.string.charge_in_progress_message,
                    titleMessageRes = R.string.charge_in_progress_message_title,
                    positiveButtonTextRes = R.string.common_close
                )
            }
        }
    }

    fun showSubscription(subscription: Subscription) {
        binding.expiryContainer.visibility = View.VISIBLE
        // Starts the countdown chain from the current time.
        updateRemainingTime(subscription)
    }

    fun updateView(isEnabled: Boolean) {
        binding.buyButton.isEnabled = isEnabled
    }

    companion object {
        /**
         * 10000 ms.
         */
        internal const val SUBSCRIPTION_ENDING_DELAY = 10000L
    }
}
