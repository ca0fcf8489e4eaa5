/*
 * Hosts the payments screen and reacts to results that other screens post through the fragment
 * result API. Listeners are registered in onResume and stored results for their keys are cleared
 * in onPause. When a card is added, the loader is shown and a runtime broadcast receiver waits for
 * a charge success or failure push, while a main-thread handler posts a 10-second fallback that
 * shows a pending message if no push has arrived. Both the receiver and the pending handler
 * callbacks are removed when a push arrives and again in onDestroy.
 */
package eu.cyrotix.ui.profile.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPaymentsBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.toggleLoader
import icepick.State

class PaymentsFragment : BaseFragment<PaymentsViewModel, FragmentPaymentsBinding>(PaymentsViewModel::class) {

    /**
     * Main-looper handler, so the delayed fallback runs on the UI thread;
     * removeCallbacksAndMessages(null) cancels every pending timeout at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    override val layoutId: Int get() = R.layout.fragment_payments
    override val themeColor: BaseColor get() = BaseColor.PRIMARY
    override val closeIconRes: Int get() = R.drawable.ic_close_black

    /**
     * Marked for icepick state saving; set false when waiting starts and true once a charge push
     * arrives, so the fallback knows whether to show the pending message.
     */
    @State
    var pushReceived: Boolean = false
    /**
     * Only one receiver is kept; a new card-added result unregisters the previous one before
     * replacing it.
     */
    private var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        // Handler callbacks are removed first, because unregisterReceiver throws when the receiver
        // was never registered or was already unregistered after a push, and the empty catch would
        // skip anything after it.
        try {
            handler.removeCallbacksAndMessages(null)
            requireContext().unregisterReceiver(receiver)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Drops any stored result for these keys that is still undelivered when the screen leaves
        // the foreground; onResume registers the listeners again for the same keys.
        clearFragmentResult("ESPAGO_CARD_ADDED")
        clearFragmentResult("ESPAGO_CARD_REMOVED")
        clearFragmentResult("REQUEST_GO_TO_ESPAGO")
    }

    override fun onResume() {
        super.onResume()
        setFragmentResultListener("ESPAGO_CARD_ADDED") { requestKey, bundle ->
            if (requestKey == "ESPAGO_CARD_ADDED" && bundle.getBoolean("ESPAGO_CARD_ADDED")) {
                viewModel.setLoading(true)
                findNavController().toggleLoader(true)
                pushReceived = false
                // Captured by the receiver, so a failed charge can reopen the card flow for the
                // same profile type.
                val isBusiness = bundle.getBoolean("ESPAGO_CARD_ADDED_IS_BUSINESS")
                receiver?.let {
                    try {
                        requireContext().unregisterReceiver(it)
                    } catch (ignore: Exception) {
                    }
                }
                receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        viewModel.setLoading(false)
                        findNavController().toggleLoader(false)
                        pushReceived = true
                        // Action strings come from PushAction's toString, the same values the
                        // filter below registers; both outcomes take their dialog text from the
                        // BODY and TITLE extras.
                        if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                            viewModel.showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_birdman_survey,
                                R.string.common_close
                            )
                        } else if (intent.action == PushAction.CARD_CHARGE_FAILED.toString()) {
                            // The failure dialog cannot be dismissed by cancelling; its retry
                            // action reopens the card flow with the captured business flag.
                            viewModel.showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_error_transaction,
                                R.string.error_try_again,
                                R.string.common_cancel,
                                { viewModel.dispatcher.toEspago(isBusiness, false) },
                                cancelable = false
                            )
                        }
                        // A received push also cancels the pending fallback, so each attempt shows
                        // at most one outcome message.
                        try {
                            handler.removeCallbacksAndMessages(null)
                            requireContext().unregisterReceiver(receiver)
                        } catch (ignore: Exception) {
                        }
                    }
                }
                val filter = IntentFilter()
                filter.addAction(PushAction.CARD_CHARGE_SUCCESS.toString())
                filter.addAction(PushAction.CARD_CHARGE_FAILED.toString())
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to this
                // receiver.
                ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                // Fallback when no charge push arrives in time
                handler.postDelayed({
                    // Runs 10,000 ms after registration; if the screen is no longer resumed or a
                    // push already arrived, it does nothing.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        if (!pushReceived) {
                            viewModel.setLoading(false)
                            findNavController().toggleLoader(false)
                            viewModel.showErrorMessage(
                                getString(R.string.add_card_pending),
                                getString(R.string.common_info),
                                R.drawable.ic_add_card_pending,
                                R.string.common_got_it
                            )
                        }
                    }
                }, 10_000)
            }
        }
        setFragmentResultListener("REQUEST_GO_TO_ESPAGO") { requestKey, bundle ->
            if (requestKey == "REQUEST_GO_TO_ESPAGO" && bundle.getBoolean("REQUEST_GO_TO_ESPAGO")) {
                // Opens the card flow directly with the bundle's business flag and the same false
                // second argument as the retry path.
                viewModel.dispatcher.toEspago(bundle.getBoolean("REQUEST_GO_TO_ESPAGO_IS_BUSINESS"), false)
            }
        }
        setFragmentResultListener("ESPAGO_CARD_REMOVED") { requestKey, bundle ->
            if (requestKey == "ESPAGO_CARD_REMOVED" && bundle.getBoolean("ESPAGO_CARD_REMOVED")) {
                // Only a non-empty list of removed card ids reaches the view model; a missing or
                // empty list does nothing.
                bundle.getStringArrayList("ESPAGO_CARD_REMOVED_IDS")?.takeIf { it.isNotEmpty() }?.let { removedCardIds ->
                    viewModel.checkRemovedCards(removedCardIds)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // POP_TO_MAP is posted with an empty bundle before going back to the map.
        setFragmentResult("POP_TO_MAP", bundleOf())
        // The result is posted before this navigation call, so it is already set when the map is
        // popped back to.
        viewModel.dispatcher.popBackToMap()
        return false
    }
}
