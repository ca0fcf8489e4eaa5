/*
 * Declares a Koin module that binds three network interfaces. NetworkSource is rebuilt on every
 * request by handing the current scope and parameters to ContextHolderFactory.
 * InternetConnectionStatusChecker is one NetworkStateMonitor shared by all resolutions.
 * WebSocketConnectionStatusChecker yields a fresh SubscriptionStateObserver each time.
 */
package app.di

import android.content.Context
import app.graphql.clients.ApolloClientProvider
import app.network.NetworkStateMonitor
import app.network.SubscriptionStateObserver
import app.network.InternetConnectionStatusChecker
import app.network.NetworkSource
import app.network.WebSocketConnectionStatusChecker
import org.koin.dsl.module

internal object AppModuleHolder {

    val module = module {
        factory<NetworkSource> {
            ContextHolderFactory(this, it)
        }
        single<InternetConnectionStatusChecker> {
            NetworkStateMonitor(
                context = get<Context>()
            )
        }
        factory<WebSocketConnectionStatusChecker> {
            SubscriptionStateObserver(
                clientProvider = get<ApolloClientProvider>(),
            )
        }
    }

}
