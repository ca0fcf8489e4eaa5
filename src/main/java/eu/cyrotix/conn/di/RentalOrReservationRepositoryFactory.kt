package eu.cyrotix.conn.di

import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.conn.repos.RentalOrReservationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and any parameters passed at injection are ignored.
 */
internal class RentalOrReservationRepositoryFactory
    : Function2<Scope, ParametersHolder, RentalOrReservationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalOrReservationRepositoryImpl {
        // The paging source's lifetime follows its own Koin definition, not this repository.
        return RentalOrReservationRepositoryImpl(scope.get<RentalOrReservationPagingSource>())
    }

    companion object {
        val rentalOrReservationRepositoryFactory = RentalOrReservationRepositoryFactory()
    }
}
