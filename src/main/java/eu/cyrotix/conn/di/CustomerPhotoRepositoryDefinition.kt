/*
 * Internal Koin definition that builds a CustomerPhotoRepositoryImpl from the scope's assets
 * service and app-check repository.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CustomerPhotoRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerPhotoRepositoryDefinition: (Scope, ParametersHolder) -> CustomerPhotoRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerPhotoRepositoryImpl {
        // Both dependencies are resolved by parameter type, and parametersHolder is ignored.
        return CustomerPhotoRepositoryImpl(assetsService = scope.get(), appCheckRepository = scope.get())
    }

}
