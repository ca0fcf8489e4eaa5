package eu.cyrotix.ui.login.password

import android.os.Bundle
import android.view.View
import app.observers.ObserverDispatcher
import app.ui.listeners.ImeDoneListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentLoginPasswordBinding
import eu.cyrotix.ui.utils.BaseColor

class LoginPasswordFragment :
    BaseFragment<LoginPasswordViewModel, FragmentLoginPasswordBinding>(LoginPasswordViewModel::class) {

    override val layoutId = R.layout.fragment_login_password
    override val themeColor = BaseColor.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = LoginPasswordFragmentArgs.fromBundle(requireArguments())
        viewModel.login = args.login
        viewModel.isoCode = args.isoCode
        super.onCreate(savedInstanceState)
    }

    override fun observeViewModel() {
        viewModel.isVisible.observe(this, ObserverDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordInput.setOnEditorActionListener(ImeDoneListener(this))
    }
}
