/*
 * Shows the user's balances and a two-column grid of prepaid top-up options, and runs the purchase
 * flow from a tapped option. A tap stores the option in the view model and opens the payment
 * profile chooser. The chooser's answer comes back as a fragment result and registers a navigation
 * listener. URLs emitted by the view model get success and error return links and are opened in an
 * outside app. While resumed, the page listens for a charge-success broadcast, and a 10-second
 * timer shows an in-progress notice. Buying is enabled only for certain client statuses.
 */
package eu.cyrotix.ui.prepaid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.debt.callbacks.DestinationChangeListener
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.core.MessageDialogInvertedButtonsBinder
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.EventLiveDataObserver
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.databinding.FragmentPrepaidBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.formatCurrency
import icepick.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class PrepaidFragment :
    BaseFragment<PrepaidViewModel, FragmentPrepaidBinding>(PrepaidViewModel::class) {

    /**
     * Stays null until the chooser returns PaymentDetails; it then holds the listener that was
     * added to the nav controller.
     */
    var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Injected by Koin under these qualifiers; both are appended to the payment URL as return
     * targets for success and failure.
     */
    private val tpayPrepaidSuccessDeepLink: String by inject(named("tpayPrepaidSuccessDeepLink"))

    private val tpayPrepaidErrorDeepLink: String by inject(named("tpayPrepaidErrorDeepLink"))

    /**
     * Each tap first records the option as the selected configuration. It then opens the chooser
     * for a prepaid product with the option's id and amount, and the answer is handled by the
     * PAYMENT_PROFILE_CHOOSER listener in onCreate.
     */
    val adapter = PrepaidAdapter { configuration ->
        viewModel.selectedConfiguration = configuration
        viewModel.dispatcher.showPaymentProfileChooser(ProductToBuy.Prepaid(configuration.id), amount = configuration.amount)
    }
    override val layoutId: Int
        get() = R.layout.fragment_prepaid

    override val themeColor: BaseColor
        get() = BaseColor.WHITE

    /**
     * Each balance LiveData writes its formatted amount into its own TextView. Configuration
     * changes and buy-enabled changes both redraw the whole grid.
     */
    override fun observeViewModel() {
        viewModel.totalBalanceLive.observe(this) { showAmount(it, binding.prepaidTotal) }
        viewModel.prepaidBalanceLive.observe(this) { showAmount(it, binding.prepaidPrepaid) }
        viewModel.bonusBalanceLive.observe(this) { showAmount(it, binding.prepaidBonus) }
        viewModel.debtBalanceLive.observe(this) { showAmount(it, binding.prepaidDebt) }
        viewModel.polishCodeBalanceLive.observe(this) { showAmount(it, binding.prepaidExcess) }
        viewModel.configurationsLive.observe(this) {
            adapter.configurations = it
            adapter.notifyDataSetChanged()
        }
        viewModel.buyEnabledLive.observe(this) {
            adapter.buyEnabled = it
            adapter.notifyDataSetChanged()
        }
        viewModel.isLoadingLive.observe(this) { onPaymentStarted(it) }
        // Each URL event gets two query parameters appended with &, so the URL must already carry
        // a query string. For example, a URL ending in ?id=1 becomes
        // ?id=1&return_url=…&return_error_url=…, and the links are inserted as they are, without
        // encoding.
        viewModel.errorEventsLive.observe(this, EventLiveDataObserver<String> { url ->
            val link =
                url + "&return_url=$tpayPrepaidSuccessDeepLink" + "&return_error_url=$tpayPrepaidErrorDeepLink"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser's answer, passed on by HomeFragment: the purchase starts on this page.
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { _, bundle ->
            bundle.getParcelable<PaymentDetails>("PAYMENT_PROFILE")?.let {
                // A listener is built from this fragment and the chosen details and added to the
                // nav controller on every result. A bundle without PAYMENT_PROFILE adds nothing.
                destinationListener = DestinationChangeListener(this, it)
                findNavController().addOnDestinationChangedListener(destinationListener!!)
            }
        }
        // Loading starts at creation, and every change to payment profiles triggers refresh(). An
        // error ends that stream silently.
        viewModel.run {
            getData()
            disposables += profilesRepository.observeProfiles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refresh() }, { })
            val status = checkUserStatusUseCase.currentStatus
            // buying is allowed only for these account states
            if (status == null) {
                // With no cached status, polling supplies one. For example, ACTIVE enables buying,
                // any status outside the three listed disables it, and a polling error also
                // disables it.
                disposables += checkUserStatusUseCase.startStatusPolling(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        buyEnabled.value = listOf(
                            Client.Status.ACTIVE, Client.Status.BLOCKED, Client.Status.IN_DEBT
                        ).contains(it.status)
                    }, { buyEnabled.value = false })
            } else {
                buyEnabled.value = listOf(
                    Client.Status.ACTIVE, Client.Status.BLOCKED, Client.Status.IN_DEBT
                ).contains(status)
            }
        }
    }

    /**
     * Stops the view model's refreshing before the base teardown; onWaitingForPushTooLong stops it
     * the same way.
     */
    override fun onDestroy() {
        viewModel.stopRefreshing()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            listRecycler.adapter = adapter
            (listRecycler.layoutManager as GridLayoutManager).spanCount = 2
            // The pay button only navigates up and starts no payment.
            payButton.setOnClickListener { findNavController().navigateUp() }
        }

        // show values already held by the view model
        viewModel.configurationsLive.value?.let {
            adapter.configurations = it
            adapter.notifyDataSetChanged()
        }
        viewModel.buyEnabledLive.value?.let {
            adapter.buyEnabled = it
            adapter.notifyDataSetChanged()
        }
        viewModel.totalBalanceLive.value?.let { showAmount(it, binding.prepaidTotal) }
        viewModel.prepaidBalanceLive.value?.let { showAmount(it, binding.prepaidPrepaid) }
        viewModel.bonusBalanceLive.value?.let { showAmount(it, binding.prepaidBonus) }
        viewModel.debtBalanceLive.value?.let { showAmount(it, binding.prepaidDebt) }
        viewModel.polishCodeBalanceLive.value?.let { showAmount(it, binding.prepaidExcess) }
        // Dialogs are tied to the view lifecycle, so one is built only while a view and context
        // exist. The other observers use the fragment itself as owner.
        viewModel.dialogMessageLive.observe(viewLifecycleOwner, EventObserver<Message> { message ->
            MessageDialogInvertedButtonsBinder.showInvertedButtonsDialog(
                AlertDialog.Builder(requireContext()), message
            )
        })
    }

    /**
     * Formats the Long with the context's currency formatter; every balance field goes through
     * here.
     */
    fun showAmount(amount: Long, view: TextView) {
        view.text = requireContext().formatCurrency(amount)
    }

    /**
     * Registered only between onResume and onPause and not exported to other apps, so charge
     * broadcasts are handled only while this page is in front.
     */
    override fun onResume() {
        super.onResume()
        ContextCompat.registerReceiver(
            requireContext(),
            cardAddedReceiver,
            IntentFilter().apply { addAction(PushAction.CARD_CHARGE_SUCCESS.name) },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(cardAddedReceiver)
    }

    /**
     * Lazy, so the same instance is registered and unregistered on every resume/pause pair, which
     * unregisterReceiver requires.
     */
    private val cardAddedReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                    // The broadcast must carry BODY and TITLE extras, and the !! makes either one
                    // missing throw. The dialog cannot be dismissed by cancelling; its only button
                    // navigates back.
                    viewModel.showErrorMessage(
                        message = intent.getStringExtra("BODY")!!,
                        title = intent.getStringExtra("TITLE")!!,
                        drawableRes = R.drawable.ic_birdman_survey,
                        negativeButtonTextRes = R.string.common_close,
                        onNegativeButtonCallback = { viewModel.dispatcher.navigateBack() },
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Receives every isLoadingLive value, and only true acts. If HomeFragment is not two fragment
     * levels up, the cast yields null and registration is skipped, but the timer still starts.
     */
    fun onPaymentStarted(fromDeepLink: Boolean) {
        if (fromDeepLink) {
            // wait 10 s for the charge push before showing a notice
            (parentFragment?.parentFragment as? HomeFragment)?.registerPrepaidReceiver()
            viewModel.isLoading.value = false
            startTimer(TIMEOUT_10S, ::onWaitingForPushTooLong)
        }
    }

    /**
     * Runs when the onPaymentStarted timer expires: refreshing stops and a charge-in-progress
     * notice with a close button is shown.
     */
    private fun onWaitingForPushTooLong() {
        viewModel.stopRefreshing()
        viewModel.showMessage(
            messageRes = R.string.charge_in_progress_message,
            titleMessageRes = R.string.charge_in_progress_message_title,
            negativeButtonTextRes = R.string.common_close
        )
    }

    @JvmField
    @State
    var prepaidBoughtAndNotifiedParent = false

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Milliseconds passed to startTimer, so 10000 gives the 10-second wait for the charge
         * push.
         */
        const val TIMEOUT_10S = 10000L
    }
}
