/*
 * Assembles ValuationOfferViewModel for Koin from thirteen scope lookups, each typed by its
 * constructor parameter.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.valuationOffer.ValuationOfferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ValuationOfferFactory : (Scope, ParametersHolder) -> ValuationOfferViewModel {
    /**
     * The seventh lookup carries the checkDistanceToCar qualifier, so Koin uses that named
     * definition instead of an unqualified one of the same type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ValuationOfferViewModel(
            scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(),
            scope.get(named("checkDistanceToCar")), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(),
            scope.get(),
    )
}
