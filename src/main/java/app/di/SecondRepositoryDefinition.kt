/*
 * Koin definition that builds a ColorsProvider from the ColorsUseCase resolved in the calling
 * scope.
 */
package app.di

import app.providers.ColorsProvider
import app.wiring.ColorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondRepositoryDefinition : Function2<Scope, ParametersHolder, ColorsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ColorsProvider {
        // AuthServiceDefinition resolves this provider to build MessageStyler.
        return ColorsProvider(scope.get<ColorsUseCase>())
    }

    companion object {
        val instance: SecondRepositoryDefinition = SecondRepositoryDefinition()
    }
}
