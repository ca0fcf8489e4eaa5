package app.di

import app.dispatchers.DispatchersProvider
import app.dispatchers.DefaultDispatchersProvider

import org.koin.dsl.module

/**
 * Feature-specific DI module.
 *
 * Registers the dispatchers provider as a factory.
 */
val featureModule = module {

    // Each request for DispatchersProvider gets a new instance.
    factory<DispatchersProvider>{ DefaultDispatchersProvider() }
}
