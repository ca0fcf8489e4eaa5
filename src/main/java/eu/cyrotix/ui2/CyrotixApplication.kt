package eu.cyrotix.ui2

import ai.priledex.Priledex
import android.app.Application
import com.google.firebase.FirebaseApp
import eu.cyrotix.conn.di.dataStoreModule
import eu.cyrotix.conn.di.repositoriesModule
import eu.cyrotix.conn.di.restModule
import eu.cyrotix.conn.di.useCaseModule
import eu.cyrotix.ui.di.uiModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts what the screens take for granted: Firebase (options from the google_* resources), the
 * app's Koin graph and the support-chat SDK, which wants its initialize call here.
 */
class CyrotixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@CyrotixApplication)
            modules(uiModule, restModule, repositoriesModule, useCaseModule, dataStoreModule)
        }
        Priledex.initialize(this)
    }
}
