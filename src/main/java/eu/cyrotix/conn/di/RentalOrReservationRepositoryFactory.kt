package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.RentalOrReservationRepositoryImpl
import eu.cyrotix.conn.service.RentalService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and any parameters passed at injection are ignored.
 */
internal class RentalOrReservationRepositoryFactory
    : Function2<Scope, ParametersHolder, RentalOrReservationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalOrReservationRepositoryImpl {
        // The repository builds a paging source of its own for each pager from the rental service.
        return RentalOrReservationRepositoryImpl(scope.get<RentalService>())
    }

    companion object {
        val rentalOrReservationRepositoryFactory = RentalOrReservationRepositoryFactory()
    }
}
