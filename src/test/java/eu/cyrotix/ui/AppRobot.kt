package eu.cyrotix.ui

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import com.google.android.gms.maps.MapView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Duration
import java.util.concurrent.ExecutionException
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import androidx.test.platform.app.InstrumentationRegistry
import android.location.Location
import app.map.MapEventListener
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.map.MapFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.StandIns

/**
 * Drives the app from its launcher activity against the stand-ins of stubs/server, as the jobs tests do:
 * call [setUp] in @Before and [tearDown] in @After (the test class runs with Robolectric, NATIVE graphics, PAUSED looper).
 */
class AppRobot {

    val password = "Secret-123"
    lateinit var activity: FragmentActivity
    lateinit var navHost: NavHostFragment

    fun setUp() {
        StandIns.start()
        // Robolectric lacks the Android key store: plain preferences and tokens kept in memory.
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(module { single<SharedPreferences>(named("encryptedSP")) { app.getSharedPreferences("device_test", 0) } })
        get<CognitoUserPool>().setPersistenceEnabled(false)
        get<CognitoCachingCredentialsProvider>().setPersistenceEnabled(false)
    }

    fun tearDown() {
        // The screens' polling ends with them: left running, it answers the next test's main looper with the log-out's 401.
        if (::activity.isInitialized) runCatching { InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity) }; idle() }
        // On a device the process ends with the app; here the intervals that its singletons run on RxJava's shared
        // schedulers outlive stopKoin and would go on polling the next test's stand-ins, signed through the SDK's token
        // stores (static, shared by all its instances) as that test's user, or as none once it logs out.
        Schedulers.shutdown()
        Schedulers.start()
        get<LoginRepository>().logout()
        stopKoin()
        StandIns.stop()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Robolectric never draws a frame; motion layouts (the splash) advance only when drawn, as on a display. */
    fun idleAndDraw() {
        idle()
        activity.window.decorView.let { d -> if (d.width > 0) d.draw(Canvas(Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888))) }
    }

    fun <T : Any> await(single: Single<T>): T {
        val future = single.toFuture()
        while (!future.isDone) { idle(); Thread.sleep(5) }
        return try { future.get() } catch (e: ExecutionException) { throw e.cause!! }
    }

    fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    fun newDigits() = (500_000_000 + Random.nextInt(99_999_999)).toString()

    /** A user signed up and confirmed through the app's repositories; [complete] also finishes the registration. */
    fun signUp(phone: String, complete: Boolean) {
        val signUp = get<SignUpRepository>()
        await(signUp.confirmSignUp(phone, password))
        await(signUp.signUpWithPhone(phone, StandIns.cognito.codeFor(phone)!!))
        if (!complete) return
        await(get<LoginUseCase>().login(phone, password))
        await(get<CustomerRegisterRepository>().setEmail("client${phone.drop(1)}@mail.test"))
        await(get<CustomerRegisterRepository>().setBasicData(CustomerBasicData("Anna", "Nowak", AddressData("Gdansk", "PL", null, "Dluga", "1", "80-001"))))
        val agreements = get<AgreementsRepository>()
        await(agreements.acceptAgreements(await(agreements.getAgreements()).map { AgreementAcceptance(it.id, true, it.type) }, true))
        await(get<DriversLicenseCountryRepo>().setDriversLicenseCountry("PL"))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE, byteArrayOf(1, 2, 3), null))
        await(get<CustomerPhotoRepository>().uploadPhoto(PhotoCategory.DRIVER_LICENSE_SELFIE, byteArrayOf(4, 5, 6), null))
        await(get<PaymentCardRepository>().registerPaymentCard(PaymentCardToken("tok_4242"), ProfileType.PRIVATE))
        await(get<EmailRepository>().changeEmail(StandIns.backend.emailCodeFor(phone)!!))
        get<LoginRepository>().logout()
    }

    /** Starts the launcher activity and waits (at most a minute) for [first]. */
    fun start(first: Int = R.id.loginFragment) {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        activity = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        waitFor(first)
    }

    /** Signs up a complete user, starts the app and logs in through its screens to the map; returns the phone number. */
    fun startLoggedIn(): String {
        val digits = newDigits()
        signUp("+48$digits", complete = true)
        logIn(digits, R.id.homeFragment)
        // From here on the app's own token handling (a new token is sent again) runs as on the device.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).unregisterOnSharedPreferenceChangeListener(keepTokenSent)
        return "+48$digits"
    }

    /** Starts the app and logs in with the phone's [digits] through its screens; waits (at most two minutes) for [first]. */
    fun logIn(digits: String, first: Int) {
        start()
        enterPhone(digits)
        waitFor(R.id.loginPasswordFragment)
        val binding = screen<LoginPasswordFragment>().binding
        binding.passwordInput.setText(password)
        idle(1000)
        pushTokenSent()
        binding.submitButton.performClick()
        waitUntil(120) { navHost.navController.currentDestination?.id == first }
        waitFor(first)
    }

    /** The map, inside the home screen's own navigation. */
    fun map(): MapFragment = screen(screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)

    /**
     * Signed in before the start (the log-in screens are LoginJobsTest's), the user of [phone] stands in Gdansk's old
     * town, 15 m from car-1: the map picks the city and loads its vehicles. [signedIn] runs between log-in and start.
     */
    fun onMap(phone: String, signedIn: () -> Unit = {}): MapFragment {
        await(get<LoginUseCase>().login(phone, password))
        signedIn()
        pushTokenSent()
        start(R.id.homeFragment)
        val map = map()
        waitUntil(30) { map.viewModel.cities.value?.isNotEmpty() == true }
        MapEventListener(map, 0).onSuccess(Location("gps").apply { latitude = 54.3521; longitude = 18.6461 })
        waitUntil(30) { map.vehicleMapAdapter.itemCount > 0 }
        return map
    }

    private val keepTokenSent = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == "PUSH_SENT" && !preferences.getBoolean(key, false)) preferences.edit().putBoolean(key, true).apply()
    }

    /**
     * Robolectric has no Play services, so FirebaseMessaging gives no push token: the device's token counts as sent,
     * also after the token deletions of earlier log-outs, which end (and clear the flag) at any time.
     */
    fun pushTokenSent() {
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.registerOnSharedPreferenceChangeListener(keepTokenSent)
        preferences.edit().putBoolean("PUSH_SENT", true).commit()
    }

    fun waitFor(destination: Int, navHost: NavHostFragment = this.navHost) {
        // A screen that loads opens the loader (a dialog destination) over itself as it starts: it counts once it stays on top.
        waitUntil { navHost.navController.currentDestination?.id == destination && idle().let { navHost.navController.currentDestination?.id == destination } }
        assertEquals(name(destination), navHost.navController.currentDestination?.id?.let { name(it) })
    }

    /** Idles and draws until [done] holds, at most [seconds]. */
    fun waitUntil(seconds: Int = 60, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            idleAndDraw()
            Thread.sleep(20)
        }
        return done()
    }

    /** The dialog shown latest, once one other than the loader shows (at most 30 s). */
    fun dialog(): Dialog {
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.dialogLoaderImage) == null } }
        waitUntil(30) { shown() != null }
        return shown()!!
    }

    fun name(id: Int): String = activity.resources.getResourceEntryName(id)

    inline fun <reified F> screen(navHost: NavHostFragment = this.navHost): F = navHost.childFragmentManager.primaryNavigationFragment as F

    /** On the login screen (a press a second): a press opens the phone input, the next one sends the number typed. */
    fun enterPhone(digits: String) {
        val login = screen<LoginFragment>()
        if (login.viewModel.loginStateLive.value != LoginViewModel.LoginState.INPUT) {
            login.binding.loginButton.performClick()
            idle()
        }
        login.binding.inputEdit.setText(digits)
        idle(1000)
        login.binding.loginButton.performClick()
    }

    /**
     * Draws the screen and the dialogs over it, as a phone of robolectric.properties' size shows them, and checks that
     * they can be read: no shown text or button lies over another text or a picture, each shown choice reads a word (or a
     * text beside it does) and each shown control that takes a click has a size and a picture. With -Dscreens=DIR the drawings
     * are saved as DIR/[name].png and DIR/[name]-dialog.png.
     */
    fun assertReadable(name: String) {
        idleAndDraw()
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        val windows = listOf(activity.window) + dialogs.mapNotNull { it.window }
        windows.forEachIndexed { i, window ->
            val root = window.decorView
            val file = name + (if (i > 0) "-dialog" else "") + (if (i > 1) "$i" else "")
            System.getProperty("screens")?.takeIf { root.width > 0 && root.height > 0 }?.let { dir ->
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
                File(dir).mkdirs()
                File(dir, "$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val shown = views(root).filter { it.isShown && (it is TextView && it.text.isNotBlank() || it is ImageView && it.drawable != null) }
                .mapNotNull { view -> Rect().takeIf { view.getGlobalVisibleRect(it) }?.let { view to it } }
            val over = shown.flatMapIndexed { i, (a, ra) ->
                shown.drop(i + 1).filter { (b, rb) -> (a is TextView || b is TextView) && Rect.intersects(ra, rb) }.map { (b, _) -> "${label(a)} / ${label(b)}" }
            }
            assertTrue("$file: $over", over.isEmpty())
            val all = views(root).filter { it.isShown }
            val wordless = all.filter { it is CompoundButton && it.text.isBlank() && views(it.parent as View).none { o -> o.isShown && o is TextView && o !is CompoundButton && o.text.isNotBlank() } }
            assertTrue("$file: choices without a word ${wordless.map { label(it) }}", wordless.isEmpty())
            val unseen = all.filter { it.hasOnClickListeners() && (it.width == 0 || it.height == 0 || it is ImageView && it.drawable == null) }
            assertTrue("$file: controls that don't show ${unseen.map { label(it) }}", unseen.isEmpty())
        }
    }

    /**
     * The views in [view]'s tree, less a map's inside (without Play services it shows only their notice) and less the
     * content under an open drawer.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.takeUnless { it is MapView }?.let { g ->
        (0 until g.childCount).map { g.getChildAt(it) }.filter { c -> g !is DrawerLayout || !g.isDrawerVisible(GravityCompat.START) || (c.layoutParams as DrawerLayout.LayoutParams).gravity != Gravity.NO_GRAVITY }.flatMap { views(it) }
    } ?: emptyList())

    private fun label(view: View) = runCatching { name(view.id) }.getOrNull() ?: (view as? TextView)?.text?.toString() ?: view.javaClass.simpleName

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
