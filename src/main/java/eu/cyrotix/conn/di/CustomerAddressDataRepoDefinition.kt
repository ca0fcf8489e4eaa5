/*
 * Creates a CustomerAddressDataRepoImpl whose one dependency, the client service, is resolved by
 * type from the Koin scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CustomerAddressDataRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection time are unused.
 */
object CustomerAddressDataRepoDefinition : (Scope, ParametersHolder) -> CustomerAddressDataRepoImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerAddressDataRepoImpl {
        return CustomerAddressDataRepoImpl(clientService = scope.get())
    }
}
