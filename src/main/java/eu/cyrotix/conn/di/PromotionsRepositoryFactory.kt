/*
 * Builds a PromotionsRepositoryImpl for Koin from the scope's VoucherService and AccountService.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.PromotionsRepositoryImpl
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.VoucherService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PromotionsRepositoryFactory
    : Function2<Scope, ParametersHolder, PromotionsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsRepositoryImpl {
        // The constructor takes the voucher service first and the account service second, the
        // reverse of the order PrepaidRepositoryFactory uses, so keep these positions when
        // editing.
        return PromotionsRepositoryImpl(
            scope.get<VoucherService>(),
            scope.get<AccountService>()
        )
    }

    companion object {
        val promotionsRepositoryFactory = PromotionsRepositoryFactory()
    }
}
