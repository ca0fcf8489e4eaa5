package tasks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import eu.cyrotix.ui.login.LoginFragment

/**
 * Runs once the login input has slid in: focuses the phone field and opens the keyboard on it.
 */
class CompletingTask(
    private val editText: EditText,
    private val fragment: LoginFragment
) : Runnable {

    override fun run() {
        if (!fragment.isAdded) return
        editText.requestFocus()
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
