/*
 * Produces CarService by asking the scope's shared Retrofit to implement the interface, so its
 * calls use that Retrofit's configuration; the parameters holder is not read.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.CarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CarServiceFactory : Function2<Scope, ParametersHolder, CarService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CarService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(CarService::class.java)
    }

    companion object {
        val instance = CarServiceFactory()
    }
}
