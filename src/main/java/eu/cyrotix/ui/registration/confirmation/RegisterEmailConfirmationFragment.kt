/*
 * Hosts the registration email confirmation step and hands the work to
 * RegisterEmailConfirmationViewModel. Navigation arguments are read in onCreate to set up the view
 * model before any view exists, and observeViewModel watches the view model's masked email. Both
 * the confirm button and a completed PIN entry lead to confirmation. Back press and the home route
 * each try a direct navigation first and fall back to the navigation dispatcher when that fails.
 */
package eu.cyrotix.ui.registration.confirmation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ViewActionListener
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterEmailConfirmationBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import app.observers.ObserverDispatcher

class RegisterEmailConfirmationFragment :
    BaseFragment<RegisterEmailConfirmationViewModel, FragmentRegisterEmailConfirmationBinding>(
        RegisterEmailConfirmationViewModel::class
    ) {

    override val layoutId: Int = R.layout.fragment_register_email_confirmation
    override val closeIconRes: Int = R.drawable.ic_close_black
    override val themeColor: BaseColor = BaseColor.PRIMARY

    override fun observeViewModel() {
        with(viewModel) {
            maskedEmailData.observe(
                this@RegisterEmailConfirmationFragment,
                ObserverDispatcher(this@RegisterEmailConfirmationFragment)
            )
        }
    }

    override fun onBackPressed(): Boolean {
        findNavController().apply {
            // If navigating to the email entry screen succeeds, the current back-stack entry is
            // popped. Otherwise the email entry screen opens with the
            // whole stack cleared.
            if (navigateSafely(R.id.registerEmailFragment))
                popBackStack()
            else
                viewModel.dispatcher.toRegisterEmail(true, false)
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalArgumentException if the arguments lack a non-null email, so the screen
        // cannot start without one.
        val args = RegisterEmailConfirmationFragmentArgs.fromBundle(requireArguments())
        viewModel.apply {
            isFromLogin = args.isFromLogin
            // An empty email means the address must be fetched instead; showMaskedEmail would
            // throw on an empty string because it reads the first character.
            if (args.email.isEmpty())
                loadEmail()
            else
                showMaskedEmail(args.email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(ViewActionListener(this))
        binding.pinView.apply {
            // Finishing the PIN entry confirms at once, without the button being pressed.
            onCompleteListener = { viewModel.doConfirm() }
        }
    }

    override fun navigateHome() {
        logScreenReferrer()
        // The dialog is shown from the callback passed to endRegistrationProcess, not directly
        // from this method.
        viewModel.endRegistrationProcess {
            InfoDialogBinder.showInfoDialog(
                AlertDialog.Builder(requireContext()),
                R.string.register_end_info_title,
                R.string.register_end_info_content,
                {
                    // When navigation to home succeeds, the back stack is popped down to the home
                    // entry; otherwise the dispatcher opens the map instead.
                    if (findNavController().navigateSafely(R.id.homeFragment))
                        findNavController().popBackStack(R.id.homeFragment, false)
                    else
                        viewModel.dispatcher.goToMap()
                },
                2000L
            )
        }
    }
}
