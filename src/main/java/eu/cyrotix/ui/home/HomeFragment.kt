package eu.cyrotix.ui.home

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.play.core.review.ReviewManagerFactory
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentHomeBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * The main screen after log-in: a nested navigation host (the map and the bottom-navigation pages)
 * with the bottom navigation under it. Results that screens of the main graph send back are
 * passed on to the map inside the nested host.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(HomeViewModel::class) {

    override val layoutId = R.layout.fragment_home
    override val themeColor = BaseColor.PRIMARY

    private val homeNavHost: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    private var receivers: List<BroadcastReceiver> = emptyList()
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("POP_TO_MAP", HomeFragmentOnCreate1(this))
        setFragmentResultListener("POP_TO_MAP_CHECK_LOCATION_PERMISSION", HomeFragmentOnCreate2(this))
        setFragmentResultListener("RENTAL_DONE", HomeFragmentOnCreate3(this))
        setFragmentResultListener("RESERVATION_CANCELED", HomeFragmentOnCreate4(this))
        setFragmentResultListener("RESERVATION_DONE", HomeFragmentOnCreate15(this))
        setFragmentResultListener("PRE_RENTAL_SURVEY_RESULT", HomeFragmentOnCreate5(this))
        setFragmentResultListener("POST_RENTAL_SURVEY_COMPLETED", HomeFragmentOnCreate6(this))
        setFragmentResultListener("CLOSE_RENTAL_SUMMARY", HomeFragmentOnCreate7(this))
        setFragmentResultListener("BIKE_QR_SCANNER", HomeFragmentOnCreate8(this))
        setFragmentResultListener("BIKE_REPORT_FAULTS", HomeFragmentOnCreate9(this))
        setFragmentResultListener("CAR_EXPLAINER", HomeFragmentOnCreate10(this))
        setFragmentResultListener("WASH_CAR", HomeFragmentOnCreate11(this))
        setFragmentResultListener("TPAY_PAYMENT_DONE", HomeFragmentOnCreate12(this))
        setFragmentResultListener("TPAY_PAYMENT_RESULT", HomeFragmentOnCreate13(this))
        setFragmentResultListener("SPECIAL_PARKING_COSTS", HomeFragmentOnCreate14(this))
        setFragmentResultListener("CARS_FILTERS_CHANGED", HomeFragmentOnCreate15(this))
        setFragmentResultListener("RENTAL_ERROR_RETRY", HomeFragmentOnCreate16(this))
        setFragmentResultListener("POST_RENTAL_PHOTO_ADDED") { _, bundle ->
            viewModel.dispatcher.toPostRentalSurvey(bundle.getString("RENTAL_ID")!!, bundle.getString("CAR_IMAGE")!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The payment chooser answers in the main host, where a screen over home may have taken the
        // key meanwhile: home takes it back whenever it shows and passes it on to its pages.
        setFragmentResultListener("PAYMENT_PROFILE_CHOOSER", HomeFragmentOnCreate20(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding.homeBottomNav, homeNavHost.navController)
        // Pages requested through the main navigation (toBottomNavigationPage) arrive in the saved
        // state of this screen's back-stack entry; -1 clears the selection.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("NAVIGATE_TO_BOTTOM_NAV_PAGE")
            ?.observe(viewLifecycleOwner) { page ->
                if (page == -1) {
                    binding.homeBottomNav.menu.setGroupCheckable(0, true, false)
                    for (i in 0 until binding.homeBottomNav.menu.size()) {
                        binding.homeBottomNav.menu.getItem(i).isChecked = false
                    }
                    binding.homeBottomNav.menu.setGroupCheckable(0, true, true)
                } else {
                    binding.homeBottomNav.selectedItemId = page
                }
            }
    }

    /**
     * Passes a result on to the fragments of the nested host, where the map listens for it.
     */
    fun sendResultToMap(requestKey: String, bundle: Bundle) {
        homeNavHost.childFragmentManager.setFragmentResult(requestKey, bundle)
    }

    /**
     * After a purchase on the page [destinationId], asks for a store review once the user leaves
     * that page.
     */
    fun setupDestinationListener(destinationId: Int) {
        val navController = homeNavHost.navController
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
            if (destination.id != destinationId) {
                destinationListener?.let { controller.removeOnDestinationChangedListener(it) }
                destinationListener = null
                val reviewManager = ReviewManagerFactory.create(requireContext())
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }
        }.also { navController.addOnDestinationChangedListener(it) }
    }

    /**
     * Listens for the charge pushes of prepaid, subscription and bundle purchases while a payment
     * waits for them.
     */
    fun registerPrepaidReceiver() {
        unregisterReceivers()
        receivers = listOf(
            PrepaidBuyReceiver(this) to listOf(PushAction.PREPAID_CHARGE_SUCCESS, PushAction.PREPAID_CHARGE_FAILED),
            SubscriptionBuyReceiver(this) to listOf(PushAction.SUBSCRIPTION_CHARGE_SUCCESS, PushAction.SUBSCRIPTION_CHARGE_FAILED),
            HomeFragmentBundleBuyReceiver(this) to listOf(PushAction.BUNDLE_CHARGE_SUCCESS, PushAction.BUNDLE_CHARGE_FAILED)
        ).map { (receiver, actions) ->
            val filter = IntentFilter()
            actions.forEach { filter.addAction(it.toString()) }
            ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiver
        }
    }

    private fun unregisterReceivers() {
        receivers.forEach {
            // A receiver that is no longer registered throws; that is ignored.
            try {
                requireContext().unregisterReceiver(it)
            } catch (ignore: Exception) {
            }
        }
        receivers = emptyList()
    }

    override fun onDestroy() {
        unregisterReceivers()
        super.onDestroy()
    }
}
