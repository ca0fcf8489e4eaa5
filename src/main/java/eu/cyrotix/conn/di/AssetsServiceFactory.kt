/*
 * Builds the AssetsService for Koin by fetching the shared Retrofit from the resolving scope and
 * letting Retrofit generate the interface; injection parameters are ignored.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.AssetsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class AssetsServiceFactory : Function2<Scope, ParametersHolder, AssetsService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AssetsService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(AssetsService::class.java)
    }
    companion object {
        val instance = AssetsServiceFactory()
    }
}
