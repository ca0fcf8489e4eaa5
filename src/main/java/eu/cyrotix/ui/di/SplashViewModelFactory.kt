/*
 * Builds a SplashViewModel from five dependencies, each resolved from the calling Koin scope by
 * its constructor parameter's type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SplashViewModelFactory: Scope.(ParametersHolder) -> SplashViewModel =
    {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
