/*
 * Shows the screen where a new user confirms their phone number with a code, and wires it to
 * SignUpConfirmViewModel. onCreate copies the navigation arguments into the view model, formats
 * the login phone number for its ISO country code, registers an SMS Retriever receiver and starts
 * listening. A code read from an SMS goes into viewModel.verificationCode, and a completed pin
 * view calls doConfirm. Back presses and navigateHome both branch on the simplified flag: the full
 * flow returns to the login screen, and the simplified flow logs out.
 */
package eu.cyrotix.ui.confirmation

import android.content.IntentFilter
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.utils.ConfirmationCodeBroadcastReceiver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSignUpConfirmBinding
import eu.cyrotix.ui.utils.BaseColor

class SignUpConfirmFragment  :
    BaseFragment<SignUpConfirmViewModel, FragmentSignUpConfirmBinding>(SignUpConfirmViewModel::class)
{
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_sign_up_confirm
    override val themeColor: BaseColor = BaseColor.PRIMARY
    val hasCustomToolbar: Boolean get() = false
    @DrawableRes
    override val closeIconRes: Int = R.drawable.ic_close_black
    /**
     * In the full flow this pops the back stack down to loginFragment and keeps login itself on
     * the stack; in the simplified flow it logs out instead. It returns false in both branches.
     */
    override fun onBackPressed(): Boolean {
        if (!viewModel.simplified) {
            findNavController().popBackStack(R.id.loginFragment, false)
        } else {
            viewModel.logout()
        }
        return false
    }

    /**
     * The receiver writes each received code into the view model. On timeout it restarts the SMS
     * Retriever, so listening goes on for as long as the receiver stays registered.
     */
    private val smsReceiver = ConfirmationCodeBroadcastReceiver().apply {
        listener = object: ConfirmationCodeBroadcastReceiver.OTPReceiveListener {
            override fun onOtpReceived(otp: String) {
                viewModel.verificationCode.setValue(otp)
            }

            override fun onTimeout() {
                SmsRetriever.getClient(requireContext()).startSmsRetriever()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fromBundle call parses the whole argument bundle again and throws if login,
        // password or isoCode is missing or null.
        viewModel.isoCode = SignUpConfirmFragmentArgs.fromBundle(requireArguments()).isoCode
        // formatNumber returns null when it cannot format the number for that country, so the raw
        // login is kept in that case.
        viewModel.login = PhoneNumberUtils.formatNumber(
            SignUpConfirmFragmentArgs.fromBundle(requireArguments()).login,
            SignUpConfirmFragmentArgs.fromBundle(requireArguments()).isoCode
        ) ?: SignUpConfirmFragmentArgs.fromBundle(requireArguments()).login
        viewModel.password = SignUpConfirmFragmentArgs.fromBundle(requireArguments()).password
        viewModel.isFromLogin = SignUpConfirmFragmentArgs.fromBundle(requireArguments()).isFromLogin
        viewModel.simplified = SignUpConfirmFragmentArgs.fromBundle(requireArguments()).isSimplified
        // The simplified flow requests a fresh code as soon as the screen is first created.
        if (viewModel.simplified && savedInstanceState == null) {
            viewModel.resendSimplifiedCode()
        }
        // Requiring SmsRetriever.SEND_PERMISSION means only senders holding that permission can
        // deliver to this receiver; the null handler runs it on the main thread.
        requireContext().registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
        isReceiverRegistered = true
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    /**
     * This flag becomes true only after registerReceiver returns, so onDestroy never unregisters a
     * receiver that was never registered.
     */
    private var isReceiverRegistered = false

    /**
     * Unregistering here pairs with the registration in onCreate, so the receiver lives as long as
     * the fragment and not just its view.
     */
    override fun onDestroy() {
        if (isReceiverRegistered) {
            requireContext().unregisterReceiver(smsReceiver)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resendButton.setOnClickListener { viewModel.doResendCode() }
        // Without this movement method, links in the hint text would not respond to taps.
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding.pinView.onCompleteListener = viewModel::doConfirm
    }

    /**
     * In the full flow this logs the referrer and ends registration. It then shows an info dialog
     * whose callback pops back to loginFragment, and 2000L is passed along with it. The simplified
     * flow only logs out.
     */
    override fun navigateHome() {
        if (!viewModel.simplified) {
            logScreenReferrer()
            viewModel.endRegistrationProcess {
                InfoDialogBinder.showInfoDialog(
                    AlertDialog.Builder(requireContext()),
                    R.string.register_end_info_title,
                    R.string.register_end_info_content,
                    {
                        findNavController().popBackStack(R.id.loginFragment, false)
                    },
                    2000L
                )
            }
        } else viewModel.logout()
    }

}
