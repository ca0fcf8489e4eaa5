/*
 * Supplies Koin with an EmailRepositoryImpl wrapping the scope's client service; injection
 * parameters are not read.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.EmailRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailRepositoryDefinition : (Scope, ParametersHolder) -> EmailRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmailRepositoryImpl {
        // Each invocation constructs a new instance.
        return EmailRepositoryImpl(clientService = scope.get())
    }

}
