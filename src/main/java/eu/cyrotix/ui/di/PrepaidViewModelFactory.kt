/*
 * Creates a PrepaidViewModel for Koin, resolving its three repositories, the user status check use
 * case and the navigation dispatcher from the scope by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.prepaid.PrepaidViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrepaidViewModelFactory : (Scope, ParametersHolder) -> PrepaidViewModel {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PrepaidViewModel =
        PrepaidViewModel(
            prepaidRepository = scope.get(),
            profilesRepository = scope.get(),
            reviewRepository = scope.get(),
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
