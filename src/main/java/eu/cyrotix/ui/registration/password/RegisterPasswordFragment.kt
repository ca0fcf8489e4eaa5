package eu.cyrotix.ui.registration.password

import android.os.Bundle
import android.view.View
import app.registration.listeners.RegisterPasswordObserver
import app.ui.listeners.ImeDoneListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPasswordBinding
import eu.cyrotix.ui.utils.BaseColor

class RegisterPasswordFragment :
    BaseFragment<RegisterPasswordViewModel, FragmentRegisterPasswordBinding>(RegisterPasswordViewModel::class) {

    override val layoutId = R.layout.fragment_register_password
    override val themeColor = BaseColor.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = RegisterPasswordFragmentArgs.fromBundle(requireArguments())
        viewModel.login = args.login
        viewModel.isoCode = args.isoCode
        viewModel.isFromLogin = args.isFromLogin
        super.onCreate(savedInstanceState)
    }

    override fun observeViewModel() {
        viewModel.passwordData.observe(this, RegisterPasswordObserver(this, 0))
        viewModel.confirmPasswordData.observe(this, RegisterPasswordObserver(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.repeatedPasswordInput.setOnEditorActionListener(ImeDoneListener(this))
    }
}
