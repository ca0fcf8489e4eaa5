/*
 * Builds a CarsRepositoryImpl for Koin from the CarService and CarBoxFramesService in the calling
 * scope. Resolution fails if either service has no definition.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CarsRepositoryImpl
import eu.cyrotix.conn.service.CarBoxFramesService
import eu.cyrotix.conn.service.CarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CarsRepositoryFactory : Function2<Scope, ParametersHolder, CarsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CarsRepositoryImpl {
        return CarsRepositoryImpl(
            scope.get<CarService>(),
            scope.get<CarBoxFramesService>()
        )
    }

    companion object {
        /**
         * The factory is stateless, so this one instance can back every resolution.
         */
        val carsRepositoryFactory = CarsRepositoryFactory()
    }
}
