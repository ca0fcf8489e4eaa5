/*
 * Builds a CustomerRegistrationStepRepositoryImpl from the scope's client service, app-check
 * repository and qualified version name.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CustomerRegistrationStepRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CustomerRegistrationStepRepositoryDefinition: (Scope, ParametersHolder) -> CustomerRegistrationStepRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerRegistrationStepRepositoryImpl {
        // The qualifier picks the named version-name definition rather than an unqualified one of
        // the same type.
        return CustomerRegistrationStepRepositoryImpl(clientService = scope.get(), appCheckRepository = scope.get(), versionName = scope.get(qualifier = named("versionName")))
    }

}
