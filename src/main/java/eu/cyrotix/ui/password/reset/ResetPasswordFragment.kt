/*
 * Shows the screen where the user sets a new password after the reset code step. onCreate copies
 * the login, code and ISO code arguments into the view model. The view setup masks both password
 * inputs, adds eye toggles and checks the repeated password on every edit. The showBackArrow
 * argument decides whether the left icon is shown and how back behaves. When it is false, back
 * returns to the login screen, and so does navigateHome.
 */
package eu.cyrotix.ui.password.reset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentResetPasswordBinding
import eu.cyrotix.ui.utils.BaseColor
import app.ui.listeners.ImeDoneListener

class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>(ResetPasswordViewModel::class) {

    override val layoutId = R.layout.fragment_reset_password
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black
    /**
     * lazy postpones requireArguments until the first read, because the arguments are not
     * available while the fragment is being constructed.
     */
    override val isLeftIconVisible: Boolean by lazy { ResetPasswordFragmentArgs.parseArgs(requireArguments()).showBackArrow }

    /**
     * With the back arrow shown, back keeps the base behaviour. Otherwise the stack is popped down
     * to loginFragment, which stays because inclusive is false, and false is returned.
     */
    override fun onBackPressed(): Boolean =
        if (ResetPasswordFragmentArgs.parseArgs(requireArguments()).showBackArrow) {
            super.onBackPressed()
        } else {
            findNavController().popBackStack(R.id.loginFragment, false)
            false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.token = ResetPasswordFragmentArgs.parseArgs(requireArguments()).code
        viewModel.userName = ResetPasswordFragmentArgs.parseArgs(requireArguments()).login
        viewModel.storedValue = ResetPasswordFragmentArgs.parseArgs(requireArguments()).isoCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.repeatedPasswordInput.setOnEditorActionListener(ImeDoneListener(this))

        binding.repeatedPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The comparison uses the view model's two values rather than the edited text. For
                // example, "abc" against "ab" enables the error, while equal values, including two
                // nulls before any typing, disable it and clear the message.
                binding.repeatedPasswordLayout.setErrorEnabled(viewModel.password.getValue() != viewModel.passwordConfirmation.getValue())
                binding.repeatedPasswordLayout.error =
                    if (viewModel.password.getValue() != viewModel.passwordConfirmation.getValue()) getString(R.string.reset_password_different_password_error) else ""
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both fields start masked, and the toggle icons below let the user reveal them.
        binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.repeatedPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        // The drawable is set after the mode, since setting the mode applies that mode's default
        // icon.
        binding.passwordLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_eye)
        binding.repeatedPasswordLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        binding.repeatedPasswordLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_eye)
    }

    /**
     * Pops everything above loginFragment and keeps the login screen on the stack.
     */
    override fun navigateHome() {
        findNavController().popBackStack(R.id.loginFragment, false)
    }
}
