/*
 * Koin definition that returns a new StringsConfigurationRepositoryImpl on each call, wired to the
 * strings configuration local data source found by type in the scope.
 */
package app.di

import app.data.repository.StringsConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileServiceFactory : (Scope, ParametersHolder)-> StringsConfigurationRepositoryImpl {

    override fun invoke(p1: Scope, p2: ParametersHolder): StringsConfigurationRepositoryImpl {
       return StringsConfigurationRepositoryImpl(
            stringsConfigurationLocalDataSource = p1.get(),
        )
    }
}
