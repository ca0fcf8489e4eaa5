/*
 * Drives the login screen from view model state: each change goes to the slide adapter, then the
 * motion layout and input are set for IDLE or INPUT, while any other state only refreshes the
 * adapter. Country changes are forwarded to the fragment unchanged.
 */
package login

import androidx.lifecycle.Observer

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.ui.R
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.login.LoginViewModel.LoginState

import tasks.CompletingTask

class LoginObserver(private val fragment: LoginFragment) : Observer<LoginState> {

    override fun onChanged(loginState: LoginState) {
        val binding = fragment.binding
        fragment.slideAdapter.loginState = loginState
        // notifyDataSetChanged rebinds every slide so they all reflect the new state.
        fragment.slideAdapter.notifyDataSetChanged()

        // Any exception is swallowed, so a failing step silently skips the rest of its branch.
        try {
            when (loginState) {
                LoginState.IDLE -> {
                    binding.motionLayout.setTransition(R.id.loginInputHideTransition)
                    // Setting progress to 0 snaps the hide transition to its start instead of
                    // animating it.
                    binding.motionLayout.progress = 0f
                    fragment.setInputEnabled(true)
                }
                LoginState.INPUT -> {
                    (fragment.viewModel as LoginViewModel).lastInputTime = System.currentTimeMillis()
                    fragment.setInputEnabled(false)
                    binding.motionLayout.setTransition(R.id.loginInputShowTransition)
                    binding.motionLayout.transitionToEnd()
                    // The CompletingTask runs on the input view's handler 550 ms later, after the
                    // show transition has been started.
                    binding.inputEdit.postDelayed(
                        CompletingTask(binding.inputEdit, fragment),
                        550
                    )
                }
            }
        } catch (e: Exception) {
            // ignore
        }

    }
}

class CountryObserver(private val fragment: LoginFragment) : Observer<Country> {

    override fun onChanged(country: Country) {
        fragment.applyCountry(country)
    }
}
