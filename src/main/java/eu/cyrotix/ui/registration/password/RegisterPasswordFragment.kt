/*
 * Password step of registration: passes its navigation arguments to the view model, revalidates on
 * every change of either field and signs up from the keyboard's Done key once the button state
 * allows it.
 */
package eu.cyrotix.ui.registration.password

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPasswordBinding
import eu.cyrotix.ui.utils.BaseColor

class RegisterPasswordFragment :
    BaseFragment<RegisterPasswordViewModel, FragmentRegisterPasswordBinding>(RegisterPasswordViewModel::class) {

    override val layoutId = R.layout.fragment_register_password
    override val themeColor = BaseColor.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        // fromBundle throws if login, isoCode or isFromLogin is missing; the values reach the view
        // model before the base onCreate runs.
        val args = RegisterPasswordFragmentArgs.fromBundle(requireArguments())
        viewModel.login = args.login
        viewModel.isoCode = args.isoCode
        viewModel.isFromLogin = args.isFromLogin
        super.onCreate(savedInstanceState)
    }

    /**
     * LiveData hands each new observer its current value once the owner is started, so validation
     * also runs once for the initial empty fields.
     */
    override fun observeViewModel() {
        // Either field changing checks the password rules again.
        viewModel.passwordData.observe(this) { viewModel.validatePassword() }
        viewModel.confirmPasswordData.observe(this) { viewModel.validatePassword() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.repeatedPasswordLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.isSignUpButtonEnabled.value == true) {
                viewModel.signUp()
            }
            // The action always counts as handled, so Done on an invalid form is swallowed.
            true
        }
    }
}
