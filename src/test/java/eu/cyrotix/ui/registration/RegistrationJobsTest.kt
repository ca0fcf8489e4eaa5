/*
 * Walks registration steps 6 to 14 through the real screens under Robolectric, starting each test
 * from a user at a chosen step. registered(n) runs the first n repository steps and logs out;
 * logIn then enters the phone and password, and the app opens the first unfinished step. Tests act
 * through bindings and type(), which idles the paused looper, then check the screens and the
 * records in StandIns.backend and StandIns.cognito. findCard and registrationCard search the
 * window for the map's RegistrationInfoView. Each test gets a fresh AppRobot, set up in setUp and
 * torn down in tearDown.
 */
package eu.cyrotix.ui.registration

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.shared.BirdmanHintView
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.models.AddressData
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.models.RegistrationStep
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
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.registration.password.RegisterPasswordFragmentArgs
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationFragment
import eu.cyrotix.ui.registration.email.RegisterEmailFragment
import eu.cyrotix.ui.registration.email.taken.EmailTakenFragment
import eu.cyrotix.ui.registration.info.RegistrationInfoView
import eu.cyrotix.ui.registration.password.RegisterPasswordFragment
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsAdapter
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsFragment
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataFragment
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryFragment
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoFragment
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeFragment
import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standins.StandIns

// Registration jobs 6-14 from the app's start through its screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationJobsTest {

    private val app = AppRobot()

    @Before
    fun setUp() {
        app.setUp()
        app.pushTokenSent()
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
        // The six entries line up with steps 1 to 6 in the KDoc. Their order matters: the e-mail
        // code exists only after the e-mail is set, and the repository calls act on the user
        // logged in above.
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
        // take runs the first [steps] actions. registered(0) runs none, registered(2) sets and
        // confirms the e-mail, so the next step is personal data, and any count above 6 runs all
        // six.
        actions.take(steps).forEach { it() }
        // Logs out so each test starts at the login screen.
        app.get<LoginRepository>().logout()
        return digits
    }

    /**
     * The address depends only on the digits, so another account's e-mail can be rebuilt from that
     * account's digits, as job 9 does.
     */
    private fun emailOf(digits: String) = "client$digits@mail.test"

    private fun client(digits: String) = StandIns.backend.clients["+48$digits"]!!

    /** Types [text] into [input] as the keyboard does, and lets the bindings pass it on. */
    private fun type(input: TextView, text: String) {
        input.setText(text)
        // idle runs the looper once the text is set, before the caller reads button states or
        // submits.
        app.idle()
    }

    /** From the login screen: the phone number, then the password, as a returning user does. */
    private fun logIn(digits: String) {
        // Does not start the app: callers call app.start first.
        app.enterPhone(digits)
        app.waitFor(R.id.loginPasswordFragment)
        val binding = app.screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        // Runs the looper for 1000 ms after typing the password, before submitting.
        app.idle(1000)
        binding.submitButton.performClick()
    }

    @Test
    fun job7RegisterWithPhoneAndPasswordSignsUpAndAsksForTheSmsCode() {
        val digits = app.newDigits()
        app.start()
        app.enterPhone(digits)
        app.waitFor(R.id.registerPasswordFragment)
        app.assertReadable("register-password")
        val binding = app.screen<RegisterPasswordFragment>().binding
        binding.passwordInput.setText(app.password)
        // A repeat that differs from app.password must keep the button disabled.
        binding.repeatedPasswordInput.setText("Secret-12")
        app.idle()
        assertFalse(binding.button.isEnabled)
        binding.repeatedPasswordInput.setText(app.password)
        app.idle()
        assertTrue(binding.button.isEnabled)
        binding.button.performClick()
        app.waitFor(R.id.signUpConfirmFragment)
        // The Cognito user exists but is not confirmed, and a code is waiting for it.
        assertFalse(StandIns.cognito.users["+48$digits"]!!.confirmed)
        assertNotNull(StandIns.cognito.codeFor("+48$digits"))
    }

    @Test
    fun job7TheSignUpButtonAsksForThePhoneThenThePassword() {
        val digits = app.newDigits()
        app.start()
        app.screen<LoginFragment>().binding.signUpButton.performClick()
        app.waitFor(R.id.registerPhoneFragment)
        val phone = app.screen<RegisterPhoneFragment>().binding
        // The country label fills in asynchronously; the test waits for it before typing.
        app.waitUntil { phone.phoneInputCountryLabel.text.isNotEmpty() }
        app.assertReadable("register-phone")
        // type() idles the looper, so the continue button's state can be checked right after.
        type(phone.phoneNumberInputField, digits)
        assertTrue(phone.continueButton.isEnabled)
        phone.continueButton.performClick()
        app.waitFor(R.id.registerPasswordFragment)
        // The password screen receives the full number with "+48" in front of the typed digits.
        assertEquals("+48$digits", RegisterPasswordFragmentArgs.fromBundle(app.screen<RegisterPasswordFragment>().requireArguments()).login)
    }

    @Test
    fun job7TheHintOfThePhoneScreenShowsItsDefaultIcon() {
        app.start()
        app.screen<LoginFragment>().binding.signUpButton.performClick()
        app.waitFor(R.id.registerPhoneFragment)
        // Its layout names no icon: the hint shows the default one.
        val hint = app.screen<RegisterPhoneFragment>().binding.root.findViewById<BirdmanHintView>(R.id.registerPhoneHint)!!
        // assertTrue checks waitUntil's result: it is true only if the hint's image gets a
        // drawable within the limit given as 20.
        assertTrue(app.waitUntil(20) { hint.binding.birdmanHintImage.drawable != null })
    }

    @Test
    fun job8TheSmsCodeConfirmsThePhoneLogsInAndAsksForTheEmail() {
        val digits = app.newDigits()
        signUpUnconfirmed("+48$digits")
        app.start()
        logIn(digits)
        app.waitFor(R.id.signUpConfirmFragment)
        // Setting the whole code on the pin view is all that is needed; no button is pressed.
        app.screen<SignUpConfirmFragment>().binding.pinView.setText(StandIns.cognito.codeFor("+48$digits"))
        app.waitFor(R.id.registerEmailFragment)
        assertTrue(StandIns.cognito.users["+48$digits"]!!.confirmed)
    }

    @Test
    fun job9TheEmailIsSavedUnlessAnotherAccountHasIt() {
        // other completed step 1, so its e-mail is already registered. digits completed no steps.
        val other = registered(1)
        val digits = registered(0)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerEmailFragment)
        val binding = app.screen<RegisterEmailFragment>().binding
        // Entering another account's e-mail leads to the taken screen and is not saved.
        type(binding.emailInput, emailOf(other))
        binding.submitButton.performClick()
        app.waitFor(R.id.emailTakenFragment)
        app.assertReadable("email-taken")
        assertNull(client(digits).email)

        // The action button goes back to the e-mail form.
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
        // Chooses a code that is certain to differ from the real one: "111111" when the real code
        // is "000000", else "000000".
        type(binding.pinView, if (code == "000000") "111111" else "000000")
        // The wrong code opens a dialog, which is closed so the pin view can be used again.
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
        // With the form empty, submit stays disabled.
        assertFalse(binding.submitButton.isEnabled)
        // The Business profile title and the company's inputs (tax number, name, street, city) show only while Business is ticked.
        val company = listOf(binding.root.findViewById<View>(R.id.registerBusinessProfileTitle)!!, binding.eighteenthInput, binding.twelfthInput, binding.fourteenthInput, binding.tenthInput)
        // The box's tick animation is let end, as a display does, so the drawing shows the box as it stands.
        val tickBusiness = { binding.termsCheckBox.performClick(); app.idle(); binding.termsCheckBox.jumpDrawablesToCurrentState() }
        // Checked before the first tick, after ticking, and after unticking, so both directions of
        // the toggle are covered.
        assertEquals(listOf(false, false, false, false, false), company.map { it.isShown })
        tickBusiness()
        assertTrue(binding.termsCheckBox.isChecked)
        assertEquals(listOf(true, true, true, true, true), company.map { it.isShown })
        app.assertReadable("register-personal-data-business")
        tickBusiness()
        assertFalse(binding.termsCheckBox.isChecked)
        assertEquals(listOf(false, false, false, false, false), company.map { it.isShown })
        // Fills first name, last name, street, number, city and postal code. The country is not
        // typed, yet "PL" is stored.
        type(binding.secondInput, "Jan")
        type(binding.sixteenthInput, "Kowalski")
        type(binding.seventeenthInput, "Mariacka")
        type(binding.fourthInput, "7")
        type(binding.fifthInput, "Gdansk")
        type(binding.twentiethInput, "80-833")
        // These six fields are enough to enable submit while Business is unticked.
        assertTrue(binding.submitButton.isEnabled)
        app.assertReadable("register-personal-data")
        binding.submitButton.performClick()
        app.waitFor(R.id.registerAgreementsFragment)
        assertEquals("Jan", client(digits).firstName)
        assertEquals("Kowalski", client(digits).lastName)
        val address = client(digits).address!!.asJsonObject
        // Reads each address key from the saved JSON object, in the same order as the expected
        // list.
        assertEquals(listOf("PL", "Gdansk", "Mariacka", "7", "80-833"), listOf("country", "city", "street", "streetNumber", "zipCode").map { address[it].asString })
    }

    @Test
    fun job11TheBusinessPostalCodeIsFormattedByTheBusinessCountry() {
        val digits = registered(2)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerCustomerDataFragment)
        val screen = app.screen<RegisterCustomerDataFragment>()
        screen.binding.termsCheckBox.performClick()
        // Poland, the business country until another is chosen, writes its codes 12-345.
        app.waitUntil { screen.viewModel.businessCountryIsoCodeLive.value == "PL" }
        type(screen.binding.companyZipCodeEditTextInput, "80833")
        // "80833" is rewritten while typed into the Polish format, so the input reads "80-833".
        assertEquals("80-833", screen.binding.companyZipCodeEditTextInput.text.toString())
        // A Polish tax number that fails its check shows the tax number's info; a known company's hides it.
        type(screen.binding.eighteenthInput, "1234567890")
        assertTrue(screen.binding.registerTaxNumberErrorInfo.isShown)
        type(screen.binding.eighteenthInput, "5840000016")
        assertFalse(screen.binding.registerTaxNumberErrorInfo.isShown)
    }

    @Test
    fun job12TheConsentsNeedTheRequiredOnesAndAreSentWithTheChosenOptionalOnes() {
        val digits = registered(3)
        // A refused optional consent, saved before, starts unticked like the others.
        client(digits).consents = com.google.gson.JsonParser.parseString("""[{"agreementId": "agr-3", "accepted": false}]""").asJsonArray
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerAgreementsFragment)
        val binding = app.screen<RegisterAgreementsFragment>().binding
        // Waits until the list has laid out four consent rows.
        app.waitUntil { binding.agreementsRecycler.childCount == 4 }
        // Loaded: the loader frame is gone and the consents, their note and Next show in its place.
        val loader = (binding as eu.cyrotix.ui.databinding.FragmentRegisterAgreementsBindingImpl).mboundView1
        assertEquals(listOf(false, true, true, true), listOf(loader, binding.agreementsRecycler, binding.requiredNote, binding.continueButton).map { it.isShown })
        app.assertReadable("register-consents")
        // Reads the binding of the child at position i. It relies on all four rows being attached,
        // as checked above.
        fun row(i: Int) = binding.agreementsRecycler.let { it.getChildViewHolder(it.getChildAt(i)) as RegisterAgreementsAdapter.ViewHolder }.binding
        // The first two consents start ticked, while agr-3 (refused earlier) and agr-4 start
        // unticked.
        assertEquals(listOf(true, true, false, false), (0..3).map { row(it).checkbox.isChecked })
        // Unticking row 0 disables Next, so row 0 is one of the required consents.
        row(0).checkbox.performClick()
        app.idle()
        assertFalse(binding.continueButton.isEnabled)
        row(0).checkbox.performClick()
        // Ticks the optional consent at row 2 and leaves row 3 unticked.
        row(2).checkbox.performClick()
        app.idle()
        assertTrue(binding.continueButton.isEnabled)
        binding.continueButton.performClick()
        app.waitFor(R.id.drivingLicenceCountryFragment)
        val consents = client(digits).consents.map { it.asJsonObject }.associate { it["agreementId"].asString to it["accepted"].asBoolean }
        // What was sent: agr-3 is now accepted, and agr-4 is sent as refused.
        assertEquals(mapOf("agr-1" to true, "agr-2" to true, "agr-3" to true, "agr-4" to false), consents)
    }

    @Test
    fun job13TheLicenceCountryAndBothPhotosAreSentAndThePaymentFollows() {
        val digits = registered(4)
        // The camera permission is granted before the app starts, so the photo screens open
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.start()
        logIn(digits)
        app.waitFor(R.id.drivingLicenceCountryFragment)
        val country = app.screen<DrivingLicenceCountryFragment>()
        // The confirm button shows only once the country screen has loaded.
        assertTrue(app.waitUntil { country.binding.confirmButton.isShown })
        app.assertReadable("licence-country")
        country.binding.confirmButton.performClick()
        // The same fragment class serves both photos, so each pass waits until its view model's
        // category matches the one expected.
        for (category in listOf(PhotoCategory.DRIVER_LICENSE, PhotoCategory.DRIVER_LICENSE_SELFIE)) {
            app.waitUntil { (app.screen<Fragment>() as? DrivingLicencePhotoFragment)?.viewModel?.photoCategory == category }
            val photo = app.screen<DrivingLicencePhotoFragment>()
            app.idle()
            // Take a photo shows before the picture; Retake and Use this photo (binding_7) only once it is taken.
            val takeRetakeUse = { listOf(photo.binding.confirmButton, photo.binding.retakeButton, photo.binding.captureButton).map { it.isShown } }
            if (category == PhotoCategory.DRIVER_LICENSE) {
                assertEquals(listOf(true, false, false), takeRetakeUse())
                app.assertReadable("licence-photo")
            }
            // Robolectric has no camera: the picture the camera view would deliver.
            photo.viewModel.bitmapLiveData.postValue(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
            if (category == PhotoCategory.DRIVER_LICENSE) {
                // The picture is delivered and bound; the upload it starts has not answered yet.
                app.idle(0)
                // Applies the pending binding changes at once, so the views match the new picture
                // without a further frame.
                photo.binding.executePendingBindings()
                assertEquals(listOf(false, true, true), takeRetakeUse())
            }
        }
        // After both photos, the payment choice opens, and both categories are on the client.
        app.waitFor(R.id.registerPaymentFragment)
        assertEquals(setOf("DRIVER_LICENSE", "DRIVER_LICENSE_SELFIE"), client(digits).photos)
        // No licence country stored yet: the screen offers Poland.
        assertEquals("PL", client(digits).licenceCountry)
    }

    @Test
    fun job13AnAdditionalDocumentIsPhotographedAsTheTypeChosenByItsWord() {
        val digits = registered(5)
        // Adding ADDITIONAL_DOCUMENT to the required photos makes the document type screen follow
        // the licence country.
        StandIns.backend.data.getAsJsonArray("requiredPhotos").add("ADDITIONAL_DOCUMENT")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.start()
        logIn(digits)
        app.waitFor(R.id.drivingLicenceCountryFragment)
        app.screen<DrivingLicenceCountryFragment>().binding.confirmButton.performClick()
        app.waitFor(R.id.drivingLicenceDocumentTypeFragment)
        app.assertReadable("licence-document-type")
        val screen = app.screen<DrivingLicenceDocumentTypeFragment>()
        // Maps each option's label resource to the type it should set. mapKeys then turns the
        // resources into the strings the radio buttons show.
        val words = mapOf(
            R.string.fragment_driving_licence_document_type_permanent_residence to PhotoAdditionalType.PERMANENT_RESIDENCE_CONFIRMATION,
            R.string.fragment_driving_licence_document_type_utility_bills to PhotoAdditionalType.UTILITY_BILLS,
            R.string.fragment_driving_licence_document_type_internet_bill to PhotoAdditionalType.INTERNET_BILL,
            R.string.fragment_driving_licence_document_type_swift_bank_transfer to PhotoAdditionalType.BANK_ACCOUNT_CONTRACT,
            R.string.fragment_driving_licence_document_type_property_deed to PhotoAdditionalType.PROPERTY_DEED,
            R.string.fragment_driving_licence_document_type_residence_card to PhotoAdditionalType.RESIDENCE_CARD,
            R.string.fragment_driving_licence_document_type_ceidg to PhotoAdditionalType.CEIDG_DOCUMENT
        ).mapKeys { app.activity.getString(it.key) }
        // Each option, tapped by its word, sets the type that the word names.
        val options = screen.binding.root.findViewById<ViewGroup>(R.id.AdditionalDocumentSelector)!!.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioButton>() }
        // Compares as sets: the options carry exactly these labels, in any order.
        assertEquals(words.keys, options.map { it.text.toString() }.toSet())
        for (option in options) {
            option.performClick()
            app.idle()
            assertEquals(words[option.text.toString()], screen.viewModel.additionalTypeLive.value)
            // After each tap, exactly the tapped option is checked.
            assertEquals(listOf(option), options.filter { it.isChecked })
        }
        // Chooses the residence card before moving on, so the photo screen must receive
        // RESIDENCE_CARD.
        options.first { it.text.toString() == app.activity.getString(R.string.fragment_driving_licence_document_type_residence_card) }.performClick()
        screen.binding.nextButton.performClick()
        app.waitUntil { (app.screen<Fragment>() as? DrivingLicencePhotoFragment)?.viewModel?.photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT }
        assertEquals(PhotoAdditionalType.RESIDENCE_CARD, app.screen<DrivingLicencePhotoFragment>().viewModel.additionalTypeLiveData.value)
    }

    @Test
    fun job14ThePaymentChoiceOpensTheCardsScreen() {
        val digits = registered(5)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerPaymentFragment)
        app.assertReadable("register-payment")
        val binding = app.screen<RegisterPaymentFragment>().binding
        // The prepaid option shows as remote config enables it (res/xml/remote_config_defaults.xml).
        assertEquals(View.VISIBLE, binding.registerPaymentPrepaidLayout.visibility)
        // The card option (step 0, the cards screen) and the prepaid one (step 1) read their words.
        assertEquals(listOf(R.string.checkout_add_card_title, R.string.checkout_prepaid_title).map { app.activity.getString(it) }, listOf(binding.firstRadioButton.text.toString(), binding.secondRadioButton.text.toString()))
        // Tapping the prepaid layout checks the second radio button and unchecks the first.
        binding.registerPaymentPrepaidLayout.performClick()
        app.idle()
        assertEquals(listOf(false, true), listOf(binding.firstRadioButton.isChecked, binding.secondRadioButton.isChecked))
        binding.firstRadioButton.performClick()
        app.idle()
        assertEquals(listOf(true, false), listOf(binding.firstRadioButton.isChecked, binding.secondRadioButton.isChecked))
        // With the card option checked, the button opens the cards screen.
        binding.button.performClick()
        app.waitFor(R.id.registerPaymentCardsFragment)
    }

    /**
     * Depth-first search that returns the first RegistrationInfoView in the tree, or null when
     * none is found.
     */
    private fun findCard(view: View): RegistrationInfoView? = when (view) {
        is RegistrationInfoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCard(view.getChildAt(it)) }
        else -> null
    }

    /** The registration card on the map, once it shows the client's status. */
    private fun registrationCard(): RegistrationInfoView {
        // Waits until the card both exists and has a status, then looks it up again to return it.
        app.waitUntil { findCard(app.activity.window.decorView)?.status != null }
        return findCard(app.activity.window.decorView)!!
    }

    @Test
    fun job6TheMapCardOfAnUnfinishedRegistrationOpensTheNextStep() {
        // Two steps done, so the next step is basic data, the one the card must report and reopen.
        val digits = registered(2)
        app.start()
        logIn(digits)
        app.waitFor(R.id.registerCustomerDataFragment)
        // The device's back key: the screen leaves an unfinished registration for the map.
        @Suppress("DEPRECATION")
        app.activity.onBackPressed()
        app.waitFor(R.id.homeFragment)
        val card = registrationCard()
        // The card's status object carries both the client status and the step to resume.
        assertEquals(Client.Status.REGISTRATION_STARTED, card.status!!.status)
        assertEquals(RegistrationStep.BASIC_DATA, card.status!!.registrationStep)
        card.performClick()
        app.waitFor(R.id.registerCustomerDataFragment)
    }

    @Test
    fun job6ABlockedAccountGoesToTheMapAndItsCardOpensTheBlockedNotice() {
        // All six steps done, so the account is blocked but not stuck at a registration step.
        val digits = registered(6)
        client(digits).blocked = true
        app.start()
        logIn(digits)
        // A blocked account logs in straight to the map.
        app.waitFor(R.id.homeFragment)
        val card = registrationCard()
        assertEquals(Client.Status.BLOCKED, card.status!!.status)
        card.performClick()
        app.waitFor(R.id.userBlockedBottomSheetDialog)
        // The notice's title heads it; its message stands below.
        assertEquals(listOf(R.string.blocked_user_dialog_title, R.string.blocked_user_dialog_content).map { app.activity.getString(it) },
            app.texts(app.dialog().window!!.decorView).take(2))
    }
}
