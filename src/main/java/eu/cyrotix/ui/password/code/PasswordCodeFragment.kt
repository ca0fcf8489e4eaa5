/*
 * Shows the screen where the user enters the confirmation code sent by SMS to reset a password.
 * onCreate copies the login and ISO code arguments into the view model, requests the SMS through
 * resendCode, registers smsReceiver and starts the SMS Retriever. The code then arrives by one of
 * two paths: the user completes the pin view, or the receiver delivers an OTP. Both paths call
 * dispatcher.toResetPassword, with the last flag true for manual entry and false for the retrieved
 * SMS. The receiver registered in onCreate is unregistered in onDestroy, so the two must stay
 * paired.
 */
package eu.cyrotix.ui.password.code

import android.content.IntentFilter
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import eu.cyrotix.base.ui.utils.ConfirmationCodeBroadcastReceiver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPasswordCodeBinding
import eu.cyrotix.ui.utils.BaseColor

class PasswordCodeFragment : BaseFragment<PasswordCodeViewModel, FragmentPasswordCodeBinding>(PasswordCodeViewModel::class) {

    override val layoutId = R.layout.fragment_password_code
    override val themeColor = BaseColor.PRIMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isoCode = PasswordCodeFragmentArgs.parseArgs(requireArguments()).isoCode
        // formatNumber returns null when it cannot format the login for the given country, and the
        // raw login is then used as it is.
        viewModel.phoneNumber = PhoneNumberUtils.formatNumber(
            PasswordCodeFragmentArgs.parseArgs(requireArguments()).login,
            PasswordCodeFragmentArgs.parseArgs(requireArguments()).isoCode
        ) ?: PasswordCodeFragmentArgs.parseArgs(requireArguments()).login
        // This must run after phoneNumber is set, because resendCode sends that number to the
        // repository.
        viewModel.resendCode()
        // Registered with the fragment's lifetime rather than the view's, which matches the
        // unregister call in onDestroy.
        requireContext().registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code is read and then reset to an empty string before navigating, so the entered
        // value does not stay in the view model.
        binding.pinView.onCompleteListener = {
            val model = viewModel
            hideKeyboard()
            val code = model.code.value!!
            model.code.setValue("")
            model.dispatcher.toResetPassword(model.phoneNumber, code, model.isoCode, true)
        }
    }

    /**
     * The property initializer runs during construction, so the receiver already exists when
     * onCreate registers it.
     */
    private val smsReceiver = ConfirmationCodeBroadcastReceiver().also {
        it.listener = (object : ConfirmationCodeBroadcastReceiver.OTPReceiveListener {
            override fun onOtpReceived(otp: String) {
                // The arguments are parsed at delivery time and the unformatted login is passed
                // on, with false marking an automatically retrieved code.
                val args = PasswordCodeFragmentArgs.parseArgs(requireArguments())
                viewModel.dispatcher.toResetPassword(args.login, otp, args.isoCode, false)
            }

            // Retrieval timed out, so listen for the SMS again
            override fun onTimeout() {
                SmsRetriever.getClient(requireContext()).startSmsRetriever()
            }
        })
    }
}
