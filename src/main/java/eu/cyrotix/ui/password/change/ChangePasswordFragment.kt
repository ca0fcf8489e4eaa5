/*
 * Shows the password-change form, whose fields bind to the view model in the layout, and sends the
 * change from the keyboard's Done key once the form is valid.
 */
package eu.cyrotix.ui.password.change

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentChangePasswordBinding
import eu.cyrotix.ui.utils.BaseColor

class ChangePasswordFragment :
    BaseFragment<ChangePasswordViewModel, FragmentChangePasswordBinding>(ChangePasswordViewModel::class) {

    override val layoutId = R.layout.fragment_change_password
    override val themeColor = BaseColor.WHITE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changePasswordRepeatPassLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.canChangePassword.value == true) {
                viewModel.onChangePassword()
            }
            // Returning true marks every editor action as handled, so a Done press on an invalid
            // form does nothing at all.
            true
        }
    }
}
