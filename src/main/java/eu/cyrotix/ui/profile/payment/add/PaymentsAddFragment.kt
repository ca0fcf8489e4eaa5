/*
 * Shows the user's payment cards in a list, lets them pick or delete one through the view model,
 * and reports back to the previous screen when it closes. When another screen posts an
 * "ESPAGO_CARD_ADDED" result, the fragment shows a loader, registers a broadcast receiver for
 * card-charge success or failure pushes and starts a ten-second timer. Whichever comes first
 * decides the message shown: the receiver and the timer share the pushReceived flag and the
 * main-thread handler, and both are torn down when a push arrives or in onDestroy. Closing by back
 * press or by a view model event goes through finishWithResult, which hands the card ids back as a
 * fragment result before popping the back stack.
 */
package eu.cyrotix.ui.profile.payment.add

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
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPaymentsAddCardBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.toggleLoader

import icepick.State

class PaymentsAddFragment : BaseFragment<PaymentsAddViewModel, FragmentPaymentsAddCardBinding>(
    PaymentsAddViewModel::class
) {
    override val layoutId: Int
        get() = R.layout.fragment_payments_add_card

    override val themeColor: BaseColor
        get() = BaseColor.PRIMARY

    override val closeIconRes: Int
        get() = R.drawable.ic_close_black

    @State
    var pushReceived = false
    /**
     * Kept in a field so the same instance can be unregistered from its own onReceive, from a
     * later card-added result, or from onDestroy.
     */
    private var cardChargeReceiver: BroadcastReceiver? = null
    /**
     * Runs the timeout on the UI thread, and removeCallbacksAndMessages(null) cancels it from any
     * of the teardown paths.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The first callback selects a card and the second asks to confirm deleting one; both receive
     * the item passed in by the adapter.
     */
    val adapter = PaymentsAdapter({
        viewModel.selectCard(it)
    }, {
        viewModel.confirmDelete(it)
    })

    override fun observeViewModel() {
        viewModel.selectedCardIdLiveData.observe(this) { setSelectedCardId(it) }
        viewModel.profiles.observe(this) { handleProfileList(it) }
        viewModel.duplicateCardEventLiveData.observe(this) { event ->
            event.let {
                showDuplicateCardSnack(getString(R.string.payments_card_already_selected))
            }
        }
        // A back-navigation event from the view model closes the screen the same way as a back
        // press.
        viewModel.navigateBackEventLiveData.observe(this) { event ->
            event.let {
                finishWithResult()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back press is routed through finishWithResult so the previous screen still receives the
        // card ids.
        finishWithResult()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the navigation arguments into the view model; selectedCardId starts at the
        // default card, so the adapter highlights it before the user chooses anything.
        PaymentsAddFragmentArgs.fromBundle(requireArguments()).let {
            viewModel.paymentToken = it.profileId
            viewModel.isBusiness = it.isBusiness
            viewModel.canClearCards = it.canClearCards
            viewModel.previousCardId = it.defaultCardId
            viewModel.selectedCardId.value = it.defaultCardId
        }

        // The bundle's boolean under the same key must also be true; getBoolean returns false for
        // a missing key, so a result without the flag does nothing.
        setFragmentResultListener("ESPAGO_CARD_ADDED") { key, bundle ->
            if (key == "ESPAGO_CARD_ADDED" && bundle.getBoolean("ESPAGO_CARD_ADDED")) {
                findNavController().toggleLoader(true)
                // Reset so that a push from an earlier card-added result cannot suppress the new
                // timeout.
                pushReceived = false

                // A receiver left from an earlier result is unregistered before it is replaced.
                try {
                    // unregisterReceiver throws if the receiver was already removed, for example
                    // by its own onReceive, so the error is swallowed.
                    cardChargeReceiver?.let { requireContext().unregisterReceiver(it) }
                } catch (_: Exception) {
                }

                cardChargeReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // The loader is hidden and the flag set before anything else, so a timeout
                        // that fires later shows nothing.
                        findNavController().toggleLoader(false)
                        pushReceived = true

                        try {
                            // Cancels the pending timeout and unregisters this receiver, so a
                            // second push on the same registration is not handled.
                            handler.removeCallbacksAndMessages(null)
                            requireContext().unregisterReceiver(cardChargeReceiver)
                        } catch (_: Exception) {
                        }

                        if (intent.action == PushAction.CARD_CHARGE_FAILED.toString()) {
                            viewModel.showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_error_transaction,
                                R.string.error_try_again,
                                R.string.common_cancel,
                                {
                                    // The retry button takes the business flag from the result
                                    // bundle, not from the navigation arguments.
                                    viewModel.dispatcher.toEspago(
                                        bundle.getBoolean("ESPAGO_CARD_ADDED_IS_BUSINESS"), false
                                    )
                                },
                                cancelable = false
                            )
                        } else if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                            // The profiles are refreshed before the confirmation is shown, so the
                            // new card can appear in the list.
                            viewModel.updateProfilesBlocking()
                            viewModel.showErrorMessage(
                                intent.getStringExtra("BODY")!!,
                                intent.getStringExtra("TITLE")!!,
                                R.drawable.ic_birdman_survey,
                                R.string.common_close,
                                cancelable = false
                            )
                        }
                    }
                }

                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; both actions
                // share one filter, so a single receiver handles either outcome.
                ContextCompat.registerReceiver(requireContext(), cardChargeReceiver, IntentFilter().apply {
                    addAction(PushAction.CARD_CHARGE_SUCCESS.toString())
                    addAction(PushAction.CARD_CHARGE_FAILED.toString())
                }, ContextCompat.RECEIVER_NOT_EXPORTED)

                // Fallback after 10,000 ms: for example, a push arriving at 4 s removes this
                // callback, but with no push the generic success message appears at 10 s. Its
                // button navigates up directly rather than through finishWithResult.
                handler.postDelayed({
                    if (!pushReceived) {
                        viewModel.showErrorMessage(
                            getString(R.string.payment_success_message),
                            getString(R.string.payment_success_title),
                            R.drawable.ic_birdman_liked,
                            R.string.common_i_see,
                            null,
                            {
                                findNavController().navigateUp()
                            })
                    }
                }, 10_000L)
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled and the receiver dropped before super; the receiver may already
        // be unregistered, so exceptions are ignored.
        try {
            handler.removeCallbacksAndMessages(null)
            requireContext().unregisterReceiver(cardChargeReceiver)
        } catch (_: Exception) {
        }

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData observers bound to the fragment do not redeliver an unchanged value when the
        // view is recreated, so the current selection and list are applied here.
        setSelectedCardId(viewModel.selectedCardIdLiveData.value)
        viewModel.profiles.value?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // The adapter is a fragment field, so it keeps its items and selection across view
        // recreation.
        binding.cardRecycler.adapter = adapter
    }

    private fun showDuplicateCardSnack(message: CharSequence?) {
        // The isAdded check and the null-safe activity call avoid building a snackbar while
        // detached; the snackbar is anchored to the window's decor view.
        if (isAdded) {
            message?.also {
                val snackbar = activity?.let { activity -> Snackbar.make(activity.window.decorView, message, Snackbar.LENGTH_LONG) }
                snackbar?.show()
            }
        }
    }

    private fun handleProfileList(profiles: List<PaymentProfile>?) {
        // A null list leaves the current items in place; a non-null list replaces them entirely
        // and redraws the whole list.
        profiles?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    fun setSelectedCardId(cardId: String?) {
        // A null id is stored as an empty string, and then every row is redrawn.
        adapter.selectedProfileId = cardId ?: ""
        adapter.notifyDataSetChanged()
    }

    fun finishWithResult() {
        try {
            // Sends the view model's cardIds under "ESPAGO_CARD_REMOVED", then pops back to the
            // popUpTo destination while keeping that destination (inclusive is false).
            setFragmentResult("ESPAGO_CARD_REMOVED", bundleOf(
                "ESPAGO_CARD_REMOVED" to true,
                "ESPAGO_CARD_REMOVED_IDS" to viewModel.cardIds
            ))
            findNavController().popBackStack(PaymentsAddFragmentArgs.fromBundle(requireArguments()).popUpTo, false)
        } catch (e: Exception) {
            // Reached if reading the arguments or popping throws; plain upward navigation is used
            // instead.
            findNavController().navigateUp()
        }
    }
}
