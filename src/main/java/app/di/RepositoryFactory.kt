/*
 * Koin definition that returns a new LayoutConfigurationRepositoryImpl on each call, wired to the
 * layout configuration local data source found by type in the scope.
 */
package app.di

import app.data.repository.LayoutConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : (Scope, ParametersHolder)-> LayoutConfigurationRepositoryImpl {

    override fun invoke(p1: Scope, p2: ParametersHolder): LayoutConfigurationRepositoryImpl {
        return LayoutConfigurationRepositoryImpl(
            layoutConfigurationLocalDataSource = p1.get()
        )
    }
}
