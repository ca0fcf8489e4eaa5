/*
 * Lists prepaid top-up offers and runs their purchase. Tapping an offer opens a payment-profile
 * chooser when there are several profiles, or buys at once with the only profile. Results come
 * back in two ways: fragment result listeners add a navigation destination listener, and a
 * broadcast receiver waits for charge success or failure pushes. The receiver is registered in
 * onResume and waitForPush, and unregistered in onPause or when its first broadcast arrives. A
 * 15-second fallback on the main-thread handler shows an in-progress message if no push comes, and
 * is cancelled when one does.
 */
package eu.cyrotix.ui.registration.prepaid

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.debt.callbacks.DestinationChangeListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.core.MessageDialogInvertedButtonsBinder
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.EventLiveDataObserver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.databinding.FragmentRegisterPrepaidBinding
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.tpay.TPayPayment
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import listeners.BundleDestinationListener
import registration.prepaid.PrepaidFragmentObserver

class RegisterPrepaidFragment : BaseFragment<RegisterPrepaidViewModel, FragmentRegisterPrepaidBinding>(
  clazz = RegisterPrepaidViewModel::class
) {

  override val layoutId: Int = R.layout.fragment_register_prepaid
  override val themeColor = BaseColor.PRIMARY
  override val closeIconRes: Int = R.drawable.ic_close_black
  /**
   * The click callback gets the tapped offer as it. Nothing happens while profiles is null or
   * empty. More than one profile opens the chooser with the offer's id and amount; exactly one
   * buys directly with override set to false.
   */
  val adapter = RegisterPrepaidAdapter {
    viewModel.profiles.value?.let { profileList ->
      if (profileList.size > 1) {
        viewModel
          .dispatcher
          .showPaymentProfileChooser(ProductToBuy.PrepaidOnlyTPay(prepaidId = it.id), it.amount)
      } else {
        profileList.firstOrNull()?.id?.let { profileId ->
          viewModel.buyProduct(PaymentDetails.TPayPrepaid(profileId = profileId, prepaidId = it.id), override = false)
        }
      }

    }
  }

  /**
   * Bound to the main looper so the delayed fallback runs on the UI thread. Both the receiver and
   * onDestroy clear it.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Set by either fragment result listener just before it is added to the NavController; each new
   * result replaces the reference.
   */
  var destinationListener: NavController.OnDestinationChangedListener? = null
  override fun observeViewModel() {
    viewModel.prepaidConfigurations.observe(this, PrepaidFragmentObserver(this, 0))
    viewModel.completion.observe(this, PrepaidFragmentObserver(this, 1))
    // Each error event's string is wrapped in TPayPayment and opens the TPay payment screen
    // through the dispatcher.
    viewModel.errors.observe(this, EventLiveDataObserver<String> {
      viewModel.dispatcher.toTPayPayment(TPayPayment(it))
    })
    viewModel.buyMessages.observe(this, EventObserver<Message> { message ->
      MessageDialogInvertedButtonsBinder.showInvertedButtonsDialog(
        AlertDialog.Builder(requireContext()),
        message
      )
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate so the listener exists before the chooser returns a result. A bundle
    // without a PaymentDetails under PAYMENT_PROFILE is ignored.
    setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { key, bundle ->
      if (key == "PAYMENT_PROFILE_CHOOSER") {
        bundle.getParcelable<PaymentDetails>("PAYMENT_PROFILE")
          ?.let { paymentDetails ->
            destinationListener = DestinationChangeListener(this, paymentDetails)
            findNavController().addOnDestinationChangedListener(destinationListener!!)
          }
      }
    }

    // Only a TPAY_PAYMENT_RESULT equal to RESULT_OK adds the listener; any other result code does
    // nothing.
    setFragmentResultListener("TPAY_PAYMENT_DONE") { key, bundle ->
      if (key == "TPAY_PAYMENT_DONE" && bundle.getInt(
          "TPAY_PAYMENT_RESULT"
        ) == Activity.RESULT_OK
      ) {
        destinationListener = BundleDestinationListener(this)
        findNavController().addOnDestinationChangedListener(destinationListener!!)
      }

    }
  }

  override fun navigateHome() {
    logScreenReferrer()
    // Once registration ends, the dialog callback navigates home. If navigateSafely succeeds, the
    // back stack is popped to homeFragment, keeping that destination; otherwise the dispatcher
    // opens the map.
    viewModel.endRegistrationProcess {
      InfoDialogBinder.showInfoDialog(
        AlertDialog.Builder(requireContext()),
        R.string.register_end_info_title,
        R.string.register_end_info_content,
        {
          if (findNavController().navigateSafely(R.id.homeFragment)) {
            findNavController().popBackStack(
              R.id.homeFragment,
              false
            )
          } else {
            viewModel.dispatcher.goToMap()
          }
        }, 2000L)
    }
  }


  private val buyReceiver: BroadcastReceiver by lazy {
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        try {
          // Unregistering on the first broadcast means a single push is handled per registration.
          // The exception is swallowed because the receiver may already be unregistered, for
          // example after onPause.
          this@RegisterPrepaidFragment.context?.unregisterReceiver(buyReceiver)
        } catch (e: Exception) {

        }
        // Cancels the pending 15-second fallback, so the in-progress message is not shown after a
        // real result.
        handler.removeCallbacksAndMessages(null)
        if (intent.action == PushAction.PREPAID_CHARGE_SUCCESS.toString()) {
          Firebase.analytics.logEvent("payment_method_add") {
            param("method", "prepaid")
          }
          viewModel.fetchAccountBalances(true)
        } else if (intent.action == PushAction.PREPAID_CHARGE_FAILED.toString()) {
          Firebase.analytics.logSignUpError(Throwable(PushAction.PREPAID_CHARGE_FAILED.name.lowercase()))
          // A missing BODY or TITLE extra falls back to an empty string.
          viewModel.showErrorMessage(
            message = intent.extras?.getString("BODY") ?: "",
            title = intent.extras?.getString("TITLE") ?: "",
            positiveButtonTextRes = R.string.common_close,
          )
        }
      }
    }
  }

  companion object {
    const val requestCode = 0
  }

  override fun onResume() {
    super.onResume()
    // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from inside this app.
    ContextCompat.registerReceiver(
      requireContext(),
      buyReceiver,
      IntentFilter().apply {
        addAction(
          PushAction.PREPAID_CHARGE_SUCCESS.toString()
        )
        addAction(
          PushAction.PREPAID_CHARGE_FAILED.toString()
        )
      },
      ContextCompat.RECEIVER_NOT_EXPORTED
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.adapter = adapter
  }

  override fun onPause() {
    try {
      // Swallows the failure raised when the receiver was already unregistered by its own
      // onReceive.
      context?.unregisterReceiver(buyReceiver)
    } catch (e: Exception) {

    }
    super.onPause()
  }

  /**
   * Called when a charge has been started. Registers the same receiver as onResume and arms the
   * timeout that fires if no charge push arrives.
   */
  fun waitForPush() {
    ContextCompat.registerReceiver(
      requireContext(),
      buyReceiver,
      IntentFilter().apply {
        addAction(
          PushAction.PREPAID_CHARGE_SUCCESS.toString()
        )
        addAction(
          PushAction.PREPAID_CHARGE_FAILED.toString()
        )
      },
      ContextCompat.RECEIVER_NOT_EXPORTED
    )
    // After 15000 ms without a push, refreshing stops and a closable charge-in-progress message is
    // shown instead of a result.
    handler.postDelayed(15000L) {
      viewModel.stopRefreshing()
      viewModel.showMessage(
        messageRes = R.string.charge_in_progress_message,
        titleMessageRes = R.string.charge_in_progress_message_title,
        positiveButtonTextRes = R.string.common_close
      )
    }
  }

  override fun onDestroy() {
    try {
      // Drops every pending callback so the fallback cannot touch the view model after the
      // fragment is destroyed.
      handler.removeCallbacksAndMessages(null)
    } catch (e: Exception) {
    }
    super.onDestroy()
  }
}
