/*
 * Password step of the log-in flow: the login and country code from the navigation arguments go
 * into the view model, the view model's password-refused flag drives the hint and the field's
 * frame colour, and the keyboard's Done key can start the log-in.
 */
package eu.cyrotix.ui.login.password

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentLoginPasswordBinding
import eu.cyrotix.ui.utils.BaseColor

class LoginPasswordFragment :
    BaseFragment<LoginPasswordViewModel, FragmentLoginPasswordBinding>(LoginPasswordViewModel::class) {

    override val layoutId = R.layout.fragment_login_password
    override val themeColor = BaseColor.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        // fromBundle throws IllegalArgumentException when either argument is missing or null, so
        // this screen cannot be created without both values.
        val args = LoginPasswordFragmentArgs.fromBundle(requireArguments())
        viewModel.login = args.login
        viewModel.isoCode = args.isoCode
        super.onCreate(savedInstanceState)
    }

    override fun observeViewModel() {
        // A refused password shows the hint and an error frame around the field.
        viewModel.isVisible.observe(this) { valid ->
            if (valid) binding.incorrectPasswordInfo.hide() else binding.incorrectPasswordInfo.show()
            // getColorStateList returns a nullable list, hence the !!; a valid password picks the
            // normal stroke colours and a refused one the error colours.
            binding.passwordLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    if (valid) R.color.color_edit_text_stroke else R.color.color_edit_text_stroke_error
                )!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // editText is null when the layout holds no EditText, and then no listener is set.
        binding.passwordLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            // Done logs in only while the button would.
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.canLogin.value == true) {
                viewModel.onLoginClick()
            }
            // Returning true consumes every editor action, so the keyboard's own handling of Done,
            // such as closing itself, does not run.
            true
        }
    }
}
