package eu.cyrotix.ui.registration

import android.widget.TextView
import androidx.preference.PreferenceManager
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.AppRobot
import eu.cyrotix.ui.R
import eu.cyrotix.ui.confirmation.SignUpConfirmFragment
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationFragment
import eu.cyrotix.ui.registration.email.RegisterEmailFragment
import eu.cyrotix.ui.registration.email.taken.EmailTakenFragment
import eu.cyrotix.ui.registration.password.RegisterPasswordFragment
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Registration jobs 6-14 and 17b from the app's start through its screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() {
        app.setUp()
        // Robolectric has no Play services, so FirebaseMessaging gives no push token: the device's token counts as sent.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
    }

    @After
    fun tearDown() = app.tearDown()

    /** A user signed up in Cognito whose phone number is not confirmed yet (the SMS code is waiting). */
    private fun signUpUnconfirmed(phone: String) = app.await(app.get<SignUpRepository>().confirmSignUp(phone, app.password))

    /**
     * A confirmed user who went through the first [steps] registration steps by the app's repositories
     * (1 e-mail, 2 its code, 3 personal data, 4 consents, 5 licence photos, 6 a card) and is logged out again.
     */
    private fun registered(steps: Int): String {
        val digits = app.newDigits()
        val phone = "+48$digits"
        app.signUp(phone, complete = false)
        app.await(app.get<LoginUseCase>().login(phone, app.password))
        val actions = listOf<() -> Unit>(
            { app.await(app.get<CustomerRegisterRepository>().setEmail(emailOf(digits))) },
            { app.await(app.get<EmailRepository>().changeEmail(StandIns.backend.emailCodeFor(phone)!!)) },
            { app.await(app.get<CustomerRegisterRepository>().setBasicData(CustomerBasicData("Anna", "Nowak", AddressData("Gdansk", "PL", null, "Dluga", "1", "80-001")))) },
            {
                val agreements = app.get<AgreementsRepository>()
                app.await(agreements.acceptAgreements(app.await(agreements.getAgreements()).map { AgreementAcceptance(it.id, true, it.type) }, true))
            },
            {
                app.await(app.get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE, byteArrayOf(1, 2, 3), null))
                app.await(app.get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE_SELFIE, byteArrayOf(4, 5, 6), null))
            },
            { app.await(app.get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_4242"), ProfileType.PRIVATE)) }
        )
        actions.take(steps).forEach { it() }
        app.get<LoginRepository>().logout()
        return digits
    }

    private fun emailOf(digits: String) = "client$digits@mail.test"

    private fun client(digits: String) = StandIns.backend.clients["+48$digits"]!!

    /** Types [text] into [input] as the keyboard does, and lets the bindings pass it on. */
    private fun type(input: TextView, text: String) {
        input.setText(text)
        app.idle()
    }

    /** From the login screen: the phone number, then the password, as a returning user does. */
    private fun logIn(digits: String) {
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        app.idle(1000)
        binding.submitButton.performClick()
    }

    @Test
    fun job7RegisterWithPhoneAndPasswordSignsUpAndAsksForTheSmsCode() {
        val digits = app.newDigits()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.registerPasswordFragment)
        val binding = app.screen<RegisterPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        binding.repeatedPasswordInput.setText("Secret-12")
        app.idle()
        assertFalse(binding.button.isEnabled)
        binding.repeatedPasswordInput.setText(app.password)
        app.idle()
        assertTrue(binding.button.isEnabled)
        binding.button.performClick()
        app.waitFor(R.id.signUpConfirmFragment)
        assertFalse(StandIns.cognito.users["+48$digits"]!!.confirmed)
        assertNotNull(StandIns.cognito.codeFor("+48$digits"))
    }

    @Test
    fun job8TheSmsCodeConfirmsThePhoneLogsInAndAsksForTheEmail() {
        val digits = app.newDigits()
        signUpUnconfirmed("+48$digits")
        app.start()
        logIn(digits)
        app.waitFor(R.id.signUpConfirmFragment)
        app.screen<SignUpConfirmFragment>().binding.pinView.setText(StandIns.cognito.codeFor("+48$digits"))
        app.waitFor(R.id.registerEmailFragment)
        assertTrue(StandIns.cognito.users["+48$digits"]!!.confirmed)
    }

    @Test
    fun job9TheEmailIsSavedUnlessAnotherAccountHasIt() {
        val other = registered(1)
        val digits = registered(0)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerEmailFragment)
        val binding = app.screen<RegisterEmailFragment>().binding
        type(binding.emailInput, emailOf(other))
        binding.submitButton.performClick()
        app.waitFor(R.id.emailTakenFragment)
        assertNull(client(digits).email)

        app.screen<EmailTakenFragment>().binding.actionButton.performClick()
        app.waitFor(R.id.registerEmailFragment)
        type(app.screen<RegisterEmailFragment>().binding.emailInput, emailOf(digits))
        app.screen<RegisterEmailFragment>().binding.submitButton.performClick()
        app.waitFor(R.id.registerEmailConfirmationFragment)
        assertEquals(emailOf(digits), client(digits).email)
    }

    @Test
    fun job10TheEmailCodeConfirmsTheEmailAndAWrongOneIsRefused() {
        val digits = registered(1)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerEmailConfirmationFragment)
        val binding = app.screen<RegisterEmailConfirmationFragment>().binding
        val code = StandIns.backend.emailCodeFor("+48$digits")!!
        type(binding.pinView, if (code == "000000") "111111" else "000000")
        app.dialog().dismiss()
        assertFalse(client(digits).emailVerified)

        type(binding.pinView, code)
        app.waitFor(R.id.registerCustomerDataFragment)
        assertTrue(client(digits).emailVerified)
    }

    @Test
    fun job11PersonalDataIsSavedAndTheConsentsFollow() {
        val digits = registered(2)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerCustomerDataFragment)
        val binding = app.screen<RegisterCustomerDataFragment>().binding
        assertFalse(binding.submitButton.isEnabled)
        type(binding.secondInput, "Jan")
        type(binding.sixteenthInput, "Kowalski")
        type(binding.seventeenthInput, "Mariacka")
        type(binding.fourthInput, "7")
        type(binding.fifthInput, "Gdansk")
        type(binding.twentiethInput, "80-833")
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        app.waitFor(R.id.registerAgreementsFragment)
        assertEquals("Jan", client(digits).firstName)
        assertEquals("Kowalski", client(digits).lastName)
        val address = client(digits).address!!.asJsonObject
        assertEquals(listOf("PL", "Gdansk", "Mariacka", "7", "80-833"), listOf("country", "city", "street", "streetNumber", "zipCode").map { address[it].asString })
    }
}
