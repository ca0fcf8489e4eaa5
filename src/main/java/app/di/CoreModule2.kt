/*
 * Koin module whose factory builds a new configuration on every lookup from the resolved app info
 * and metadata provider.
 */
package app.di

import app.config.ConfigurationFactory
import org.koin.dsl.module

object CoreModule2 {
    val coreModule = module {
        factory {
            ConfigurationFactory.instance(
                appInfo = get(),
                metaDataProvider = get()
            )
        }
    }
}
