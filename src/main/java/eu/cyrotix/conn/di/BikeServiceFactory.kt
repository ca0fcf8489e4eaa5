/*
 * Creates the bike API from the scope's shared Retrofit, generating BikeService but returning it
 * as BaseBikeService, which compiles only because BikeService is a subtype of it.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.service.BaseBikeService
import eu.cyrotix.conn.service.BikeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BikeServiceFactory : Function2<Scope, ParametersHolder, BaseBikeService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BaseBikeService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(BikeService::class.java)
    }
    companion object {
        val instance = BikeServiceFactory()
    }
}
