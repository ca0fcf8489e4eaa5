package eu.cyrotix.ui2

import ai.priledex.Priledex
import ai.priledex.PriledexAuthenticationType
import ai.priledex.PriledexConfiguration
import android.app.Application
import com.google.firebase.FirebaseApp
import com.ixmevel.android.sdk.Phrase
import eu.cyrotix.ui.R
import eu.cyrotix.conn.di.dataStoreModule
import eu.cyrotix.conn.di.repositoriesModule
import eu.cyrotix.conn.di.restModule
import eu.cyrotix.conn.di.useCaseModule
import eu.cyrotix.ui.di.uiModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts what the screens take for granted: Firebase (options from the google_* resources), the
 * translations SDK, the app's Koin graph and the support-chat SDK, which wants its initialize call here.
 */
class CyrotixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Translations come from the distribution and environment the settings name.
        Phrase.setup(this, getString(R.string.phrase_distribution_id), getString(R.string.phrase_environment))
        startKoin {
            androidContext(this@CyrotixApplication)
            modules(uiModule, restModule, repositoriesModule, useCaseModule, dataStoreModule)
        }
        Priledex.initialize(
            this,
            PriledexConfiguration.Builder(getString(R.string.chat_instance_id), PriledexAuthenticationType.Anonymous)
                .apply { chatHost = getString(R.string.chat_host) }
                .build()
        )
    }
}
