/*
 * Runs on each global layout pass of the login screen, sizing the phone input's padding to the
 * country spinner and setting input enablement from the current login state.
 */
package login

import android.view.ViewTreeObserver

import eu.cyrotix.ui.R
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.login.LoginViewModel.LoginState

class LoginLayoutListener(
    private val fragment: LoginFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val it = fragment.binding
        //pad the input start by the country spinner's width plus a spacer
        it.inputEdit.apply {
            // Width is in pixels once laid out; a 120 px spinner plus a 32.0 px spacer gives 152
            // px. Top, right and bottom padding are kept.
            setPadding(
                it.countrySpinner.width + fragment.requireContext().resources.getDimension(R.dimen.double_spacer)
                    .toInt(),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
        // Enabled is passed as false only in INPUT; every other state, including a null value,
        // passes true.
        if ((fragment.viewModel as LoginViewModel).loginState.value == LoginState.INPUT) {
            fragment.setInputEnabled(false)
        } else {
            fragment.setInputEnabled(true)
        }
    }

}
