/*
 * Shows the user's active bundles and the bundles on offer in two lists, fed by the view model's
 * LiveData through setBundles and setBundleDefinitions, which give the same lists to both
 * adapters. Tapping an offer logs an analytics event and opens the payment profile chooser. The
 * chooser's answer and the TPay answer come back as fragment results that attach navigation
 * destination listeners. When hasActiveBundle reports true, the fragment waits up to a minute for
 * a charge push, which arrives as a broadcast to a receiver registered in onResume and removed in
 * onPause.
 */
package eu.cyrotix.ui.bundle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import listeners.BundleDestinationListener
import listeners.PaymentDestinationListener
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.core.MessageDialogInvertedButtonsBinder
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.utils.EventLiveDataObserver
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.databinding.FragmentBundlesBinding
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.tpay.TPayPayment
import eu.cyrotix.ui.utils.BaseColor

class BundleFragment :
    BaseFragment<BundleViewModel, FragmentBundlesBinding>(BundleViewModel::class) {

    override val layoutId = R.layout.fragment_bundles

    override val themeColor = BaseColor.PRIMARY

    val bundlesAdapter =
        BundlesAdapter { bundleDefinition ->
            viewModel.analytics.logEvent("click_bundle_purchase") {
                param(FirebaseAnalytics.Param.ITEM_NAME, bundleDefinition.name)
                // Gross is divided by 100 before logging, so a gross of 1999 is sent as "19.99".
                val normalisedValue = bundleDefinition.gross / 100f
                param(FirebaseAnalytics.Param.VALUE, normalisedValue.toString())
            }
            // Only the version id and the name travel with the product; gross goes as a separate
            // argument.
            viewModel.navigationDispatcher.showPaymentProfileChooser(
                ProductToBuy.Bundle(
                    bundleDefinition.versionId,
                    bundleDefinition.name
                ), bundleDefinition.gross
            )
        }

    private val activeBundlesAdapter: ActiveBundlesAdapter = ActiveBundlesAdapter()

    override fun observeViewModel() = with(viewModel) {
        // The fragment itself is the lifecycle owner, so these observers deliver while it is at
        // least started and are removed when it is destroyed.
        bundleDefinitions.observe(this@BundleFragment, Observer(::setBundleDefinitions))
        bundles.observe(this@BundleFragment, Observer(::setBundles))
        hasActiveBundle.observe(this@BundleFragment, Observer(::waitForPush))
        canBuy.observe(this@BundleFragment, Observer {
            // Buy availability lives in the adapter, and a full rebind applies it to every row
            // already shown.
            bundlesAdapter.buyEnabled = it

            bundlesAdapter.notifyDataSetChanged()
        })
        tpayUrlEvent.observe(this@BundleFragment, EventLiveDataObserver { urlEvent ->
            viewModel.navigationDispatcher.toTPayPayment(TPayPayment(urlEvent))
        })
        oneTimeMessages.observe(this@BundleFragment, EventObserver<Message> {
            MessageDialogInvertedButtonsBinder.showInvertedButtonsDialog(AlertDialog.Builder(requireContext()), it)
        })
    }

    var destinationListener: NavController.OnDestinationChangedListener? = null
    val isBottomNavigationEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser's answer, passed on by HomeFragment: the purchase starts once home shows again;
        // a TPay page that ends paid starts the wait for the charge push.
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { _, bundle ->
            bundle.getParcelable<PaymentDetails.Bundle>("PAYMENT_PROFILE")?.let {
                // This controller is looked up through the activity's mainNavHost, unlike the TPay
                // branch below, which uses findNavController().
                destinationListener = PaymentDestinationListener(this, it, requireActivity())
                Navigation.findNavController(requireActivity(), R.id.mainNavHost).addOnDestinationChangedListener(destinationListener!!)
            }
        }
        setFragmentResultListener("TPAY_PAYMENT_DONE") { _, bundle ->
            if (bundle.getInt("TPAY_PAYMENT_RESULT") == Activity.RESULT_OK) {
                destinationListener = BundleDestinationListener(this)
                findNavController().addOnDestinationChangedListener(destinationListener!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Bundles reload on every resume without a loading indicator, so coming back from payment
        // refreshes both lists.
        viewModel.loadBundles(showLoading = false)
        // The polls started by init or the last resume are disposed before they start again.
        viewModel.disposer.clear()
        viewModel.observeActiveRental()
        viewModel.observeActiveReservation()
        // Because of RECEIVER_NOT_EXPORTED and the single-action filter, only this app's
        // CARD_CHARGE_SUCCESS broadcasts reach the receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            cardAddedReceiver,
            IntentFilter().apply {
                addAction(PushAction.CARD_CHARGE_SUCCESS.name)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay balanced.
        requireContext().unregisterReceiver(cardAddedReceiver)
    }

    override fun onDestroy() {
        // Any exception from stopRefreshing is swallowed so that super.onDestroy always runs.
        try {
            viewModel.stopRefreshing()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    fun waitForPush(isActiveBundle: Boolean) {
        if (isActiveBundle) {
            // The home fragment is looked for two levels up; if that is not a HomeFragment, no
            // prepaid receiver is registered.
            val homeFragment: Fragment? = parentFragment?.parentFragment
            (homeFragment as? HomeFragment)?.registerPrepaidReceiver()

            // activeBundleData is set back to false right after a true value is handled.
            viewModel.activeBundleData.setValue(false)
            startTimer(60000L) {
                // if charge (push) is not obtained after 1 minute show alert dialog
                viewModel.stopRefreshing()
                viewModel.showMessage(
                    R.string.charge_in_progress_message,
                    R.string.charge_in_progress_message_title,
                    null,
                    R.string.common_close
                )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is logged each time the view is created, including on return from the back stack.
        Firebase.analytics.logEvent("click_bundles", null)

        // Current values go into the adapters at once; the observers deliver again when the
        // fragment starts, which rebinds the same data.
        viewModel.bundleDefinitions.value?.let { list ->
            setBundleDefinitions(list)
        }

        viewModel.bundles.value?.let { list ->
            setBundles(list)
        }

        binding.run {
            activeBundlesList.adapter = activeBundlesAdapter
            inactiveBundlesList.adapter = bundlesAdapter

            bundlesAdapter.buyEnabled = viewModel.canBuy.value ?: false
            bundlesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Lazy creation yields one receiver instance, so onPause unregisters the same object that
     * onResume registered.
     */
    private val cardAddedReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == PushAction.CARD_CHARGE_SUCCESS.toString()) {
                    val body = intent.getStringExtra("BODY")!!
                    val title = intent.getStringExtra("TITLE")!!
                    // The dialog cannot be dismissed by cancelling; its close button navigates
                    // back.
                    viewModel.showErrorMessage(body, title, R.drawable.ic_birdman_survey, R.string.common_close, onPositiveButtonCallback = {
                        viewModel.navigationDispatcher.navigateBack()
                    }, cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Both adapters get the same definitions and are fully rebound; the active list uses them only
     * to fill in missing names and descriptions.
     */
    fun setBundleDefinitions(bundleDefinitions: List<BundleDefinition>) {
        activeBundlesAdapter.bundleDefinitions = bundleDefinitions

        activeBundlesAdapter.notifyDataSetChanged()

        bundlesAdapter.definitions = bundleDefinitions

        bundlesAdapter.notifyDataSetChanged()
    }

    fun setBundles(bundles: List<eu.cyrotix.domain.models.Bundle>) {
        activeBundlesAdapter.bundles = bundles

        activeBundlesAdapter.notifyDataSetChanged()

        bundlesAdapter.bundles = bundles

        bundlesAdapter.notifyDataSetChanged()
    }
}
