/*
 * Koin definition wrapping the scope's StringsProvider in a new StringsHolder.
 */
package app.di

import app.providers.StringsProvider
import common.StringsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactoryDefinition : Function2<Scope, ParametersHolder, StringsHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringsHolder {
        // Resolution fails if no StringsProvider is registered in the scope.
        return StringsHolder(scope.get<StringsProvider>())
    }

    companion object {
        val instance: RepositoryFactoryDefinition = RepositoryFactoryDefinition()
    }
}
