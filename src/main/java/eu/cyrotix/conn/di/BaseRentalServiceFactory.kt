/*
 * Supplies a BaseRentalService by resolving RentalService from the same Koin scope, so that
 * definition decides the actual object and its lifetime; parameters go unused.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.service.BaseRentalService
import eu.cyrotix.conn.service.RentalService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BaseRentalServiceFactory : Function2<Scope, ParametersHolder, BaseRentalService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BaseRentalService {
        return p1.get<RentalService>()
    }

    companion object {
        val instance = BaseRentalServiceFactory()
    }
}
