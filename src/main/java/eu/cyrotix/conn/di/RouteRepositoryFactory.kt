/*
 * Builds a RouteRepositoryImpl for Koin from the scope's GoogleDirectionService and the string
 * registered under the "google_api_key" qualifier.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.RouteRepositoryImpl
import eu.cyrotix.conn.service.GoogleDirectionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RouteRepositoryFactory : Function2<Scope, ParametersHolder, RouteRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RouteRepositoryImpl {
        // Both values are resolved each time the factory runs. A missing "google_api_key"
        // definition makes get throw, so the repository is never built without it.
        return RouteRepositoryImpl(
            scope.get<GoogleDirectionService>(),
            // named(name) builds Koin's string qualifier for the named definition
            scope.get<String>(named("google_api_key")),
        )
    }

    companion object {
        val routeRepositoryFactory = RouteRepositoryFactory()
    }
}
