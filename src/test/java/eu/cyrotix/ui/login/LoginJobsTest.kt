package eu.cyrotix.ui.login

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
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
import eu.cyrotix.ui.R
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import io.reactivex.Completable
import io.reactivex.Single
import java.time.Duration
import java.util.concurrent.ExecutionException
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import standins.StandIns

// Jobs 2 and 3 from the app's start through its login screens, against the stand-ins of stubs/server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginJobsTest {

    private val password = "Secret-123"
    private lateinit var activity: FragmentActivity
    private lateinit var navHost: NavHostFragment

    @Before
    fun setUp() {
        StandIns.start()
        // As in AppStartTest: Robolectric lacks the Android key store.
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(module { single<SharedPreferences>(named("encryptedSP")) { app.getSharedPreferences("device_test", 0) } })
        get<CognitoUserPool>().setPersistenceEnabled(false)
        get<CognitoCachingCredentialsProvider>().setPersistenceEnabled(false)
    }

    @After
    fun tearDown() {
        get<LoginRepository>().logout()
        stopKoin()
        StandIns.stop()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Robolectric never draws a frame; motion layouts (the splash) advance only when drawn, as on a display. */
    private fun idleAndDraw() {
        idle()
        activity.window.decorView.let { d -> if (d.width > 0) d.draw(Canvas(Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888))) }
    }

    private fun <T : Any> await(single: Single<T>): T {
        val future = single.toFuture()
        while (!future.isDone) { idle(); Thread.sleep(5) }
        return try { future.get() } catch (e: ExecutionException) { throw e.cause!! }
    }

    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    private fun newDigits() = (500_000_000 + Random.nextInt(99_999_999)).toString()

    /** A user signed up and confirmed through the app's repositories; [complete] also finishes the registration. */
    private fun signUp(phone: String, complete: Boolean) {
        val signUp = get<SignUpRepository>()
        await(signUp.confirmSignUp(phone, password))
        await(signUp.signUpWithPhone(phone, StandIns.cognito.codeFor(phone)!!))
        if (!complete) return
        await(get<LoginUseCase>().login(phone, password))
        await(get<CustomerRegisterRepository>().setEmail("client${phone.drop(1)}@mail.test"))
        await(get<CustomerRegisterRepository>().setBasicData(CustomerBasicData("Anna", "Nowak", AddressData("Gdansk", "PL", null, "Dluga", "1", "80-001"))))
        val agreements = get<AgreementsRepository>()
        await(agreements.acceptAgreements(await(agreements.getAgreements()).map { AgreementAcceptance(it.id, true, it.type) }, true))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE, byteArrayOf(1, 2, 3), null))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE_SELFIE, byteArrayOf(4, 5, 6), null))
        await(get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_4242"), ProfileType.PRIVATE))
        await(get<EmailRepository>().changeEmail(StandIns.backend.emailCodeFor(phone)!!))
        get<LoginRepository>().logout()
    }

    /** Starts the launcher activity and waits (at most a minute) for [destination]. */
    private fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        activity = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        waitFor(R.id.loginFragment)
    }

    private fun waitFor(destination: Int) {
        val deadline = System.currentTimeMillis() + 60_000
        while (navHost.navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            idleAndDraw()
            Thread.sleep(20)
        }
        idle()
        assertEquals(name(destination), navHost.navController.currentDestination?.id?.let { name(it) })
    }

    private fun name(id: Int) = activity.resources.getResourceEntryName(id)

    private inline fun <reified F> screen(): F = navHost.childFragmentManager.primaryNavigationFragment as F

    /** On the login screen (a press a second): a press opens the phone input, the next one sends the number typed. */
    private fun enterPhone(digits: String) {
        val login = screen<LoginFragment>()
        if (login.viewModel.loginStateLive.value != LoginViewModel.LoginState.INPUT) {
            login.binding.loginButton.performClick()
            idle()
        }
        login.binding.inputEdit.setText(digits)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.loginButton.performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun job2PhoneCheckSendsKnownNumbersToPasswordAndUnknownToRegistration() {
        val known = newDigits()
        signUp("+48$known", complete = false)
        start()
        enterPhone(known)
        waitFor(R.id.loginPasswordFragment)
        assertEquals("+48$known", screen<LoginPasswordFragment>().viewModel.login)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.loginFragment)
        enterPhone(newDigits())
        waitFor(R.id.registerPasswordFragment)
    }

    @Test
    fun job3LogInRefusesAWrongPasswordAndOpensTheMapWithTheRightOne() {
        val digits = newDigits()
        signUp("+48$digits", complete = true)
        // Robolectric has no Play services, so FirebaseMessaging gives no push token: the device's token counts as sent.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PUSH_SENT", true).commit()
        start()
        enterPhone(digits)
        waitFor(R.id.loginPasswordFragment)
        val binding = screen<LoginPasswordFragment>().binding

        binding.passwordInput.setText("Wrong-456")
        idle()
        binding.submitButton.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        val message = activity.getString(R.string.login_password_error)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(message))
        assertEquals(View.VISIBLE, binding.incorrectPasswordInfo.visibility)
        ShadowDialog.getLatestDialog().dismiss()

        binding.passwordInput.setText(password)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.submitButton.performClick()
        waitFor(R.id.homeFragment)
    }
}
