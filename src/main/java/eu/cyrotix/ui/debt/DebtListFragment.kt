/*
 * Hosts the debt list screen and drives paying an invoice. Invoices from the view model fill the
 * adapter, and a pay tap opens the payment profile chooser with the amount in hundredths. The
 * chosen profile arrives as a fragment result and is handed to a destination listener. Payment
 * outcomes arrive as local broadcasts. The success and failure receiver is registered in onResume,
 * while the redirect receiver is registered only once a non-BLIK payment reaches PAYING. Both
 * receivers are unregistered in onPause.
 */
package eu.cyrotix.ui.debt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.debt.callbacks.DestinationChangeListener
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DebtInvoice
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.databinding.FragmentDebtBinding
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.tpay.TPayPayment
import eu.cyrotix.ui.utils.BaseColor

class DebtListFragment : BaseFragment<DebtListViewModel, FragmentDebtBinding>(DebtListViewModel::class) {
    override val layoutId = R.layout.fragment_debt
    override val themeColor = BaseColor.PRIMARY
    var receiverRegistered: Boolean = false

    private val adapter: DebtListAdapter =
        DebtListAdapter(
            onClickListener = { invoice ->
                if (invoice.isEnable) {
                    // The amount is converted to hundredths of the currency unit, so 12.5 becomes
                    // 1250.
                    viewModel.dispatcher.showPaymentProfileChooser(
                        ProductToBuy.Debt(invoice.title, invoice.debtType, invoice.debtId, invoice.profileType),
                        (invoice.amountToPay * 100).toLong(),
                    )
                }
            },
        )
    /**
     * The receiver is created lazily and reused, so the instance unregistered in onPause is the
     * same one that was registered.
     */
    private val payStatusReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                when (intent.action) {
                    PushAction.DOCUMENT_PAY_SUCCESS.name,
                    PushAction.DOCUMENT_PAY_FAILED.name,
                    -> {
                        // A missing BODY extra becomes an empty message. Success and failure both
                        // end the paying state and show the body in a dialog with a close button.
                        val body = intent.getStringExtra("BODY") ?: ""
                        viewModel.showErrorMessage("", body, null, R.string.common_close)
                        viewModel.setPaying(false)
                    }
                }
            }
        }
    }

    /**
     * Handles the pay-by-link callback by clearing the refreshing and paying flags, cancelling the
     * view model's timer and opening the TPay payment screen. That screen is built from the BODY
     * extra, which must be present.
     */
    val tpayRedirectReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                when (intent.action) {
                    PushAction.DOCUMENT_PAY_CALLBACK_PBL.name -> {
                        viewModel.run {
                            refreshing.setValue(false)
                            paying.setValue(false)
                            timer?.cancel()
                            dispatcher.toTPayPayment(
                                TPayPayment(
                                    intent.getStringExtra("BODY")!!,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            invoices.observe(this@DebtListFragment) { onInvoicesLiveDataChange(it) }
            payStatus.observe(this@DebtListFragment) { onPayStatusLiveDataChange(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any result still pending under the chooser key while the screen is paused.
        clearFragmentResult("PAYMENT_PROFILE_CHOOSER")
        // unregisterReceiver throws when a receiver is not registered, which is normal for the
        // redirect receiver unless a non-BLIK payment started. The exception is therefore
        // swallowed, and if the first call throws, the second is skipped.
        try {
            requireContext().unregisterReceiver(payStatusReceiver)
            requireContext().unregisterReceiver(tpayRedirectReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        val intentFilter =
            IntentFilter().apply {
                addAction(PushAction.DOCUMENT_PAY_SUCCESS.name)
                addAction(PushAction.DOCUMENT_PAY_FAILED.name)
            }
        // The receiver is not exported, so only broadcasts sent from within the app reach it.
        ContextCompat.registerReceiver(
            requireContext(),
            payStatusReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.invoiceListRecycler.adapter = adapter
        // Fills the list at once from the current value. Before any value exists, the empty list
        // shows the empty view.
        onInvoicesLiveDataChange(viewModel.invoices.value ?: emptyList())
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { requestKey, bundle ->
            if (requestKey == "PAYMENT_PROFILE_CHOOSER") {
                val paymentDetails = bundle.getParcelable<PaymentDetails>("PAYMENT_PROFILE")
                if (paymentDetails != null) {
                    // The payment runs once the chooser has closed and the debts are the
                    // destination again, rather than inside the result callback.
                    destinationListener = DestinationChangeListener(this, paymentDetails)
                    // The listener is kept in destinationListener and registered with the
                    // NavController.
                    findNavController().addOnDestinationChangedListener(destinationListener!!)
                }
            }
        }
    }

    fun onInvoicesLiveDataChange(invoices: List<DebtInvoice>) {
        // Exactly one of the empty view and the recycler is visible at any time.
        binding.emptyListView.setVisible(invoices.isEmpty())
        binding.invoiceListRecycler.setVisible(invoices.isNotEmpty())
        adapter.setInvoices(invoices)
        adapter.notifyDataSetChanged()
    }

    var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * A PAYING status registers the redirect receiver. NONE changes nothing.
     */
    private fun onPayStatusLiveDataChange(payStatus: PayStatus) {
        when (payStatus) {
            is PayStatus.NONE -> {}
            is PayStatus.PAYING -> registerTPayReceiver(payStatus.paymentType)
        }
    }

    private fun registerTPayReceiver(paymentType: PaymentDetailsType) {
        // BLIK payments get no redirect receiver, because only other payment types wait for the
        // pay-by-link callback.
        if (paymentType != PaymentDetailsType.BLIK) {
            with(IntentFilter()) {
                addAction(PushAction.DOCUMENT_PAY_CALLBACK_PBL.name)
                ContextCompat.registerReceiver(
                    requireContext(),
                    tpayRedirectReceiver,
                    this,
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
            }
        }
    }

    companion object {
        const val DEFAULT_SLOT = 0
    }
}
