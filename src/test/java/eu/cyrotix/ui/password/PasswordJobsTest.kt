/*
 * Walks the forgotten-password flow through the app's screens: it registers a complete user,
 * enters the phone number, asks for a reset and types the SMS code read from StandIns.cognito. It
 * then checks the password rule checklist and whether submit is enabled for matching and
 * mismatched repeats. After the new password is submitted and the home screen shows, the test logs
 * out and logs in through LoginUseCase, checking that the old password fails and the new one
 * works.
 */
package eu.cyrotix.ui.password

import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.password.code.PasswordCodeFragment
import eu.cyrotix.ui.password.reset.ResetPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Job 4 (forgotten password) from the app's start, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PasswordJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() {
        app.setUp()
        app.pushTokenSent()
    }

    @After
    fun tearDown() = app.tearDown()

    @Test
    fun job4AForgottenPasswordIsResetWithTheSmsCodeAndLogsIn() {
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = true)
        app.start()
        // The login screen takes the digits without the +48 prefix, which signUp used in the full
        // number.
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        app.idle(1000)
        app.screen<LoginPasswordFragment>().binding.loginPasswordReset.performClick()
        app.waitFor(R.id.passwordCodeFragment)
        // The reset code for the number appears only after the app's request has reached Cognito,
        // so the test polls for it before typing it.
        app.waitUntil { StandIns.cognito.codeFor(phone) != null }
        // Filling the pin view with the whole code moves to the reset screen without any button
        // tap.
        app.screen<PasswordCodeFragment>().binding.pinView.setText(StandIns.cognito.codeFor(phone))
        app.waitFor(R.id.resetPasswordFragment)

        val binding = app.screen<ResetPasswordFragment>().binding
        // Lower-case letters and digits only, so the checklist below should show lower case and
        // digit ticked, and upper case and special character not.
        binding.passwordInput.setText("sosnowiec77")
        app.idle()
        app.assertReadable("reset-password")
        // The rule checklist ticks lower case and digit, not upper case or special character.
        binding.viewModel.run { assertEquals(listOf(true, false, true, false), listOf(hasLowerCase, hasUpperCase, hasDigit, hasSpecialCharacter).map { it.value }) }
        binding.passwordInput.setText("Changed-789")
        // The repeat lacks the final 9, so the passwords differ and submit must stay disabled.
        binding.repeatedPasswordInput.setText("Changed-78")
        app.idle()
        assertFalse(binding.submitButton.isEnabled)
        binding.repeatedPasswordInput.setText("Changed-789")
        app.idle(1000)
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        app.waitFor(R.id.homeFragment)
        // The old password no longer opens the account, the new one does.
        app.get<LoginRepository>().logout()
        // runCatching turns the exception from a failed login into a failure result, so a rejected
        // old password passes the check.
        assertTrue(runCatching { app.await(app.get<LoginUseCase>().login(phone, app.password)) }.isFailure)
        // await throws if this login fails, which fails the test.
        app.await(app.get<LoginUseCase>().login(phone, "Changed-789"))
    }
}
