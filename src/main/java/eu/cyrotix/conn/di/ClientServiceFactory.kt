/*
 * Resolves the shared Retrofit from the Koin scope and has it generate a ClientService
 * implementation, sharing that Retrofit's base URL and client; parameters stay unused.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.ClientService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ClientServiceFactory : Function2<Scope, ParametersHolder, ClientService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClientService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(ClientService::class.java)
    }

    companion object {
        val instance = ClientServiceFactory()
    }
}
