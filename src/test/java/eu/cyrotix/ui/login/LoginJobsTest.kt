/*
 * Runs the login flow in Robolectric with a paused looper, so every step needs explicit idling or
 * waiting through the AppRobot, which setUp and tearDown bracket around each test. Accounts are
 * created on the server first with signUp, then the app is started and driven through its phone
 * and password screens. Each step waits for a navigation destination before reading that screen's
 * binding or view model.
 */
package eu.cyrotix.ui.login

import android.view.View
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs 2 and 3 from the app's start through its login screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() = app.setUp()

    @After
    fun tearDown() = app.tearDown()

    @Test
    fun job2PhoneCheckSendsKnownNumbersToPasswordAndUnknownToRegistration() {
        // newDigits gives only the local part: the account is stored with +48, enterPhone gets the
        // bare digits, and the view model's login is expected with the prefix added back.
        val known = app.newDigits()
        // Even an account whose sign-up is not complete counts as known and leads to the password
        // screen, not to registration.
        app.signUp("+48$known", complete = false)
        app.start()
        app.assertReadable("login")
        app.enterPhone(known)
        app.waitFor(R.id.loginPasswordFragment)
        app.assertReadable("login-password")
        assertEquals("+48$known", app.screen<LoginPasswordFragment>().viewModel.login)

        // Back returns to the phone screen, where a never signed-up number must lead to
        // registration instead.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(R.id.loginFragment)
        app.enterPhone(app.newDigits())
        app.waitFor(R.id.registerPasswordFragment)
    }

    @Test
    fun job3LogInRefusesAWrongPasswordAndOpensTheMapWithTheRightOne() {
        val digits = app.newDigits()
        app.signUp("+48$digits", complete = true)
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding

        // A wrong password must both raise the error dialog and show the inline incorrect-password
        // info; the dialog is dismissed before the retry.
        binding.passwordInput.setText("Wrong-456")
        app.idle()
        binding.submitButton.performClick()
        val dialog = app.dialog()
        assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.login_password_error)))
        app.assertReadable("login-password-error")
        assertEquals(View.VISIBLE, binding.incorrectPasswordInfo.visibility)
        dialog.dismiss()

        binding.passwordInput.setText(app.password)
        // The right password gets a second of idle time and the push token is marked sent, both
        // before the submit.
        app.idle(1000)
        app.pushTokenSent()
        binding.submitButton.performClick()
        app.waitFor(R.id.homeFragment)
    }
}
