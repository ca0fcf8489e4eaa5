/*
 * Lets Koin obtain a MigrationService by having the scope's shared Retrofit implement the
 * interface, so migration calls reuse that configuration; injection parameters are not consulted.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.MigrationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class MigrationServiceFactory : Function2<Scope, ParametersHolder, MigrationService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MigrationService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(MigrationService::class.java)
    }
    companion object {
        val instance = MigrationServiceFactory()
    }
}
