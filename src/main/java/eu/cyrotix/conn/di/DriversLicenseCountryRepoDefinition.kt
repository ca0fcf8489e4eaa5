/*
 * Internal Koin definition returning a DriversLicenseCountryRepoImpl built around the client
 * service resolved from the scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.DriversLicenseCountryRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection-time parameters are not used.
 */
internal object DriversLicenseCountryRepoDefinition: (Scope, ParametersHolder) -> DriversLicenseCountryRepoImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DriversLicenseCountryRepoImpl {
        return DriversLicenseCountryRepoImpl(clientService = scope.get())
    }

}
