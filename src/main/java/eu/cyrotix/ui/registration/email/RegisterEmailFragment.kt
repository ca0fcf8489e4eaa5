/*
 * Hosts the email step of registration. On creation it reads the isFromLogin argument into
 * RegisterEmailViewModel, watches the view model's email, and hands the keyboard's done action on
 * the email input to ImeDoneListener. Back-press and finishing registration use the same exit: go
 * to homeFragment when navigateSafely allows it, otherwise use the dispatcher's map route. The
 * fromLogin flag set here is what the view model passes on when it moves to email confirmation.
 */
package eu.cyrotix.ui.registration.email

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.observers.ObserverDispatcher
import app.ui.listeners.ImeDoneListener
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterEmailBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely

class RegisterEmailFragment :
    BaseFragment<RegisterEmailViewModel, FragmentRegisterEmailBinding>(
        RegisterEmailViewModel::class
    ) {

    override val layoutId = R.layout.fragment_register_email
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black
    fun isToolbarVisible(): Boolean = false

    override fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so this observer stays tied to the
        // fragment's lifecycle and is removed when the fragment is destroyed.
        viewModel.email.observe(this, ObserverDispatcher(this))
    }

    /**
     * Back exits to home when navigateSafely reports true, popping the stack down to homeFragment
     * and keeping it; otherwise control goes to the map. Always returns false.
     */
    override fun onBackPressed(): Boolean {
        val navController = findNavController()
        if (navController.navigateSafely(R.id.homeFragment))
            navController.popBackStack(R.id.homeFragment, false)
        else {
            viewModel.dispatcher.goToMap()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so fromLogin is set before any click can reach onNextClick;
        // requireArguments throws when the fragment was started with no arguments bundle.
        viewModel.fromLogin = RegisterEmailFragmentArgs.fromBundle(requireArguments()).isFromLogin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailInput.setOnEditorActionListener(ImeDoneListener(this))
    }

    override fun navigateHome() {
        logScreenReferrer()
        // The dialog appears only through the callback given to endRegistrationProcess, and its
        // action repeats the back-press exit rule.
        viewModel.endRegistrationProcess {
            InfoDialogBinder.showInfoDialog(
                AlertDialog.Builder(requireContext()),
                R.string.register_end_info_title,
                R.string.register_end_info_content,
                {
                    if (findNavController().navigateSafely(R.id.homeFragment))
                        findNavController().popBackStack(R.id.homeFragment, false)
                    else {
                        viewModel.dispatcher.goToMap()
                    }
                },
                2000L
            )
        }
    }
}
