/*
 * Registration step screen for choosing a payment method, which also reports the result of a
 * prepaid charge back to the user. While the fragment is resumed, a broadcast receiver listens for
 * prepaid charge success or failure, logs analytics, and asks the view model to show a dialog with
 * the broadcast's title and body. The receiver is registered in onResume and removed either by its
 * first broadcast or by onPause, whichever comes first. Back presses and the end of registration
 * share the same exit: go to home and pop back to it, or fall back to the map.
 */
package eu.cyrotix.ui.registration.userdata.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPaymentBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely

class RegisterPaymentFragment : BaseFragment<RegisterPaymentViewModel, FragmentRegisterPaymentBinding>(
    RegisterPaymentViewModel::class
) {

    override val layoutId = R.layout.fragment_register_payment
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    // Receives the result of a prepaid charge and shows its title and body to the user
    private val buyReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Unregisters itself on the first broadcast, so only one charge result is handled
                // per resume. When onPause later tries to unregister again, that call throws and
                // is caught there.
                this@RegisterPaymentFragment.context?.unregisterReceiver(buyReceiver)
                when (intent.action) {
                    PushAction.PREPAID_CHARGE_SUCCESS.toString() -> {
                        Firebase.analytics.logEvent("payment_method_add") {
                            param("method", "prepaid")
                        }

                        // Success is shown through the same message dialog as failure, with body
                        // before title. Missing extras become empty strings.
                        viewModel.showErrorMessage(
                            intent.extras?.getString("BODY") ?: "",
                            intent.extras?.getString("TITLE") ?: "",
                            positiveButtonTextRes = R.string.common_close)
                    }
                    PushAction.PREPAID_CHARGE_FAILED.toString() -> {
                        // A failed charge is logged as a sign-up error whose message is the
                        // lowercased enum name.
                        Firebase.analytics.logSignUpError(Throwable(PushAction.PREPAID_CHARGE_FAILED.name.lowercase()))
                        viewModel.showErrorMessage(
                            intent.extras?.getString("BODY") ?: "",
                            intent.extras?.getString("TITLE") ?: "",
                            positiveButtonTextRes = R.string.common_close)
                    }
                }
            }

        }
    }

    override fun onBackPressed(): Boolean {
        val navController = findNavController()
        // On success, pop back to the home destination and keep it. Otherwise go to the
        // map.
        if (navController.navigateSafely(R.id.homeFragment)) {
            navController.popBackStack(R.id.homeFragment, false)
        } else {
            viewModel.dispatcher.goToMap()
        }

        return false
    }

    fun isBackNavigationDisabled(): Boolean = false

    override fun onPause() {
        try {
            // The receiver may already have been removed by its own onReceive. Unregistering it a
            // second time throws, so the exception is swallowed.
            context?.unregisterReceiver(buyReceiver)
        } catch (e: Exception) { }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, so broadcasts are only received while the screen is in the
        // foreground. Not exported means other apps cannot deliver these actions to it.
        ContextCompat.registerReceiver(requireContext(), buyReceiver, IntentFilter().apply {
            addAction(PushAction.PREPAID_CHARGE_SUCCESS.toString())
            addAction(PushAction.PREPAID_CHARGE_FAILED.toString())
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remote Config returns false for an unknown key, so the prepaid row and its divider stay
        // hidden unless the flag is fetched as true.
        if (!Firebase.remoteConfig.getBoolean("registration_prepaid_enabled")) {
            binding.registerPaymentPrepaidLayout.hide()
            binding.registerPaymentDivider.hide()
        }

        // Tapping anywhere on a row forwards the click to its radio button, so row taps and direct
        // button taps run the same selection logic.
        binding.registerPaymentCardLayout.setOnSafeClickListener {
            binding.firstRadioButton.performClick()
        }

        binding.registerPaymentPrepaidLayout.setOnSafeClickListener {
            binding.secondRadioButton.performClick()
        }
    }

    override fun navigateHome() {
        logScreenReferrer()
        // The dialog runs only after the registration process ends. Its action repeats the
        // back-press exit: home if navigation succeeds, otherwise the map.
        viewModel.endRegistrationProcess {
            InfoDialogBinder.showInfoDialog(
                AlertDialog.Builder(requireContext()),
                R.string.register_end_info_title,
                R.string.register_end_info_content, {
                val navController = findNavController()
                if (navController.navigateSafely(R.id.homeFragment)) {
                    navController.popBackStack(R.id.homeFragment, false)
                } else {
                    viewModel.dispatcher.goToMap()
                }

            }, 2000)
        }
    }

}
