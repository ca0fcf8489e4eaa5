/*
 * Holds one Koin module that binds six auth-related interfaces as singletons, each to its own
 * definition object or lambda.
 */
package app.di

import app.auth.ApiServiceProvider
import app.auth.AuthStorage
import app.auth.KeyValueStore
import app.auth.SessionHolder
import app.auth.SettingsProvider
import app.auth.UserProvider
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolder {
    val module: Module = module {
        single<ApiServiceProvider>(definition = StorageProvider)
        single<SettingsProvider>(definition = SingleDefinitionOne.instance)
        single<KeyValueStore>(definition = SingleProviderLambda)
        single<AuthStorage>(definition = ContextSingleFactoryLambda)
        // A single is created on first request and then reused, so its definition function runs at
        // most once per Koin context.
        single<SessionHolder>(definition = CoreServiceDefinition.instance)
        single<UserProvider>(definition = SecondCoreServiceDefinition.instance)
    }
}
