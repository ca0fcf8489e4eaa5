/*
 * Constructs a new RentalOrReservationPagingSource on every invocation and hands it the
 * RentalService resolved from the same Koin scope; the injection parameters, here named it, are
 * never read.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.conn.service.RentalService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RentalOrReservationPagingSourceFactory : Function2<Scope, ParametersHolder, RentalOrReservationPagingSource> {
    override fun invoke(p1: Scope, it: ParametersHolder): RentalOrReservationPagingSource {
        return RentalOrReservationPagingSource(p1.get<RentalService>())
    }

    companion object {
        val instance = RentalOrReservationPagingSourceFactory()
    }
}
