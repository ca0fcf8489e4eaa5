/*
 * Handles the keyboard's Done action with one class for several login, password, profile and
 * registration screens, plus a plain callback. Each constructor records a numeric kind and the
 * object to act on. onEditorAction switches on that kind and casts the target back. On Done it
 * fires the screen's submit step only when that screen's enabling LiveData holds true.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import eu.cyrotix.ui.databinding.FragmentLoginBinding
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.password.change.ChangePasswordFragment
import eu.cyrotix.ui.password.reset.ResetPasswordFragment
import eu.cyrotix.ui.profile.ProfilesFragment
import eu.cyrotix.ui.profile.business.BusinessProfileFragment
import eu.cyrotix.ui.registration.email.RegisterEmailFragment
import eu.cyrotix.ui.registration.password.RegisterPasswordFragment
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment

class ImeDoneListener : TextView.OnEditorActionListener {
    /**
     * Picks the branch in onEditorAction and is set once by whichever constructor ran: 0 for a
     * callback, and 1 to 9 for the screen types in constructor order.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the binding, fragment or lambda for the kind. It is typed Any so one field fits every
     * constructor, and it is cast back only in the matching branch.
     */
    @JvmField
    val target: Any
    constructor(binding: FragmentLoginBinding) {
        kind = 1
        target = binding
    }

    constructor(fragment: LoginPasswordFragment) {
        kind = 2
        target = fragment
    }

    constructor(fragment: ChangePasswordFragment) {
        kind = 3
        target = fragment
    }

    constructor(fragment: ResetPasswordFragment) {
        kind = 4
        target = fragment
    }

    constructor(binding: ProfilesFragment) {
        kind = 5
        target = binding
    }

    constructor(fragment: BusinessProfileFragment) {
        kind = 6
        target = fragment
    }

    constructor(binding: RegisterEmailFragment) {
        kind = 7
        target = binding
    }

    constructor(binding: RegisterPasswordFragment) {
        kind = 8
        target = binding
    }

    constructor(binding: RegisterPhoneFragment) {
        kind = 9
        target = binding
    }

    /**
     * Kind 0 wraps an arbitrary action, for callers with no dedicated branch.
     */
    constructor(action: () -> Unit) {
        kind = 0
        target = action
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            // This is the only branch that returns false for actions other than Done, so the
            // default handling still runs for those actions.
            0 -> {
                val action = target as () -> Unit
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    action()
                    true
                } else {
                    false
                }
            }
            1 -> {
                val binding = target as FragmentLoginBinding
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The value is a nullable Boolean, so a null view model or an unset LiveData
                    // both count as disabled, and nothing is submitted.
                    if (binding.viewModel?.isButtonEnabledLive?.value == true) {
                        binding.viewModel?.submitPhone()
                    }
                }
                // Returns true even when Done was ignored or the button was disabled, so every
                // editor action is consumed here; kinds 2 to 9 behave the same way.
                true
            }
            2 -> {
                val fragment = target as LoginPasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        // The submit step runs only when the LiveData is exactly true, never on
                        // false or null, matching the gate used in every screen branch.
                        if (it.canLogin.value == true) {
                            it.onLoginClick()
                        }
                    }
                }
                true
            }
            3 -> {
                val fragment = target as ChangePasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.canChangePassword.value == true) {
                            it.onChangePassword()
                        }
                    }
                }
                true
            }
            4 -> {
                val fragment = target as ResetPasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.passwordsMatch.value == true) {
                            it.onResetClick()
                        }
                    }
                }
                true
            }
            5 -> {
                val fragment = target as ProfilesFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.saveEnabled.value == true) {
                            it.onSaveClick()
                        }
                    }
                }
                true
            }
            6 -> {
                val fragment = target as BusinessProfileFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.isFormValidData.value == true) {
                            it.onNextClick()
                        }
                    }
                }
                true
            }
            7 -> {
                val fragment = target as RegisterEmailFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.emailValid.value == true) {
                            it.onNextClick()
                        }
                    }
                }
                true
            }
            8 -> {
                val fragment = target as RegisterPasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.isSignUpButtonEnabled.value == true) {
                            it.signUp()
                        }
                    }
                }
                true
            }
            else -> {
                val fragment = target as RegisterPhoneFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.viewModel.let {
                        if (it.phoneValid.value == true) {
                            it.submitPhone()
                        }
                    }
                }
                true
            }
        }
    }
}
