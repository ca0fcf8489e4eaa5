package app.di

import app.data.repository.StringsConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The constructor parameters in p2 are ignored. Koin resolves settingsProvider from p1 by type.
 */
object ProfileServiceFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
       return StringsConfigurationRepositoryImpl(
            settingsProvider = p1.get(),
        )
    }
}
