package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.blocked.UserBlockedViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds UserBlockedViewModel from the scope's ProfilesRepository and
 * NavigationDispatcher, ignoring passed parameters.
 */
object UserBlockedViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each lookup throws if the scope has no matching definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = UserBlockedViewModel(
        scope.get<ProfilesRepository>(),
        scope.get<NavigationDispatcher>()
    )

}
