package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.domain.repos.BundleRepository
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.bundle.BundleViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that assembles a BundleViewModel from four check use cases, the BundleRepository
 * and the NavigationDispatcher, all resolved from the calling scope.
 */
object BundleViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are positional, so their order must match BundleViewModel's constructor; any
     * missing definition makes its get throw and the whole build fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = BundleViewModel(
        scope.get<CheckActiveBundlesUseCase>(), scope.get<CheckUserStatusUseCase>(),
        scope.get<CheckActiveRentalUseCase>(), scope.get<CheckActiveReservationUseCase>(),
        scope.get<BundleRepository>(), scope.get<NavigationDispatcher>()
    )
}
