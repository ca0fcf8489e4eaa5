package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.promotion.bonus.BonusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a BonusViewModel from the PromotionsRepository and
 * NavigationDispatcher resolved in the calling scope, ignoring any passed parameters.
 */
object BonusViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Either lookup throws if its type has no definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = BonusViewModel(
        scope.get<PromotionsRepository>(),
        scope.get<NavigationDispatcher>()
    )
}
