/*
 * Gives Koin a CarBoxFramesService generated by the scope's shared Retrofit, so it inherits that
 * instance's base URL, client and converters; parameters passed at injection are ignored.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.CarBoxFramesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CarBoxFramesServiceFactory : Function2<Scope, ParametersHolder, CarBoxFramesService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CarBoxFramesService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(CarBoxFramesService::class.java)
    }

    companion object {
        val instance = CarBoxFramesServiceFactory()
    }
}
