/*
 * Hosts the mainNavHost navigation container and routes framework events into it. Creation applies
 * Remote Config settings, picks a splash theme, clears stored photos, and sends navigation events
 * from NavigationDispatcher to the container's NavController. Readiness from MainViewModel.refresh
 * drives ObserverDispatcher on launch and UiEventObserver on each new intent. Back presses are
 * handled according to the type of the topmost fragment in the nav host.
 */
package eu.cyrotix.ui2

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.PhraseAppCompatDelegate
import androidx.appcompat.app.PhraseBaseAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.norrovio.lib.AmMonitor
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixmevel.android.sdk.Phrase
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.WashUtils
import eu.cyrotix.ui.R
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment
import eu.cyrotix.ui.splash.SplashFragment
import app.observers.ObserverDispatcher
import app.observers.UiEventObserver
import app.observers.DynamicLinkListener
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity() {

    internal val navigationDispatcher by inject<NavigationDispatcher>()
    private val amMonitor by inject<AmMonitor>()
    internal val viewModel: MainViewModel by viewModel()

    companion object {
        const val ZERO = 0
    }

    /**
     * Wraps the framework delegate in a Phrase delegate and caches it in Phrase.activityDelegates
     * under this activity. Because the cached value is a WeakReference, it can be collected, and
     * the next call then builds a fresh delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        val superDelegate = super.getDelegate()
        // One Phrase delegate is kept per activity instance
        val delegates = Phrase.activityDelegates
        var delegate: PhraseBaseAppCompatDelegate? = delegates[this]?.get()
        if (delegate == null) {
            delegate = PhraseAppCompatDelegate(superDelegate, this, Phrase.ContextWrapperFactory)
            delegates[this] = WeakReference(delegate)
        }
        return delegate
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // The last child of the nav host's fragment manager is treated as the visible screen.
        // last() throws if the host has no child fragments yet.
        val fragment = navHostFragment.childFragmentManager.fragments.last()
        // The branches are checked in order. RegisterPhoneFragment only logs its referrer and
        // stays put. HomeFragment always goes back. Other BaseFragments go back only when their
        // own onBackPressed returns true. Every other case ignores the press.
        when {
            fragment is RegisterPhoneFragment -> {
                fragment.logScreenReferrer()
            }
            fragment is HomeFragment -> {
                onBackPressedDispatcher.onBackPressed()
            }
            fragment is BaseFragment<*, *> && fragment.onBackPressed() -> {
                val navController = Navigation.findNavController(this, R.id.mainNavHost)
                // A back stack of the graph and one screen is treated as the root screen, so back
                // closes the activity instead of popping.
                if (navController.previousBackStackEntry == null) {
                    finish()
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val instance = Firebase.remoteConfig
        val flavor = get<String>(named("flavor"))
        // Only the develop and qa flavors count as developer mode, which lowers the minimum fetch
        // interval from 3600 to 300 seconds.
        val developerMode = listOf("develop", "qa").contains(flavor)
        // Only the exact value "blue" selects the blue splash theme below; any other value gives
        // the red theme.
        val appColour = instance.getString("app_layout_colour_ALC") == "blue"
        // The threshold is passed to ProfilesRepository so the rest of the app can read it from
        // there.
        val lowScreenThreshold = instance.getLong("low_balance_threshold")

        val configSettings = remoteConfigSettings {
            setMinimumFetchIntervalInSeconds(if (developerMode) 300L else 3600L)
        }
        instance.setConfigSettingsAsync(configSettings)
        instance.setDefaultsAsync(R.xml.remote_config_defaults)
        instance.fetchAndActivate()

        val repository = get<ProfilesRepository>()
        repository.setLowBalanceThreshold(lowScreenThreshold)

        // The theme is set before setContentView so the inflated layout picks it up.
        if (appColour) {
            setTheme(R.style.AppTheme_Splash)
        } else {
            setTheme(R.style.RedAppTheme_Splash)
        }
        setContentView(R.layout.activity_main)
        // Points WashUtils at the app's internal files directory, then clears photos there each
        // time the activity is created.
        WashUtils.photoDir = filesDir
        WashUtils.deletePhotos()
        // Each navigation event is a function that receives the NavController. The controller is
        // looked up when the event is delivered, not when the observer is registered.
        navigationDispatcher.getNavigationEvents().observe(this, EventObserver<(NavController) -> Unit> {
            it.invoke(Navigation.findNavController(this, R.id.mainNavHost))
        })
        viewModel.refresh()
        // ObserverDispatcher is notified once refresh posts to isReady.
        viewModel.isReady.observe(this, ObserverDispatcher(this))

        GoogleApiAvailability.getInstance().apply {
            // Zero is ConnectionResult.SUCCESS, so the registration token is resolved only when
            // Play services are usable.
            if (isGooglePlayServicesAvailable(this@MainActivity) == ZERO) {
                amMonitor.resolveRegistrationToken()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.refresh()
        // Each new intent triggers another token refresh and registers a UiEventObserver that
        // carries this intent on isReady.
        viewModel.isReady.observe(this, UiEventObserver(intent, this))
    }

    override fun onResume() {
        super.onResume()
        val navFragment = (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
        // The window background turns white only when no SplashFragment remains among the nav
        // host's children.
        navFragment.childFragmentManager.fragments
            .none { it is SplashFragment }.let {
                if (it) {
                    this.window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
                }
            }
    }

    fun handleDynamicLink(intent: Intent, isExistingUser: Boolean) {
        // Both listeners are bound to this activity, so the Play services task drops them when the
        // activity stops. A failure is only logged as a warning.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkListener(this, isExistingUser))
            .addOnFailureListener(this) { e -> Log.w("TAG", "getDynamicLink:onFailure", e) }

    }
}
