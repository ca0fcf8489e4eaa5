/*
 * Builds a UserStatusViewModel for Koin from the user-status use case, the profiles and prepaid
 * repositories and the navigation dispatcher, all resolved by type from the given scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserStatusViewModelDefinition : Function2<Scope, ParametersHolder, UserStatusViewModel> {
    /**
     * Each call returns a new view model. Because no qualifiers are used, one unqualified
     * definition per type must be reachable, or Koin throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UserStatusViewModel =
        UserStatusViewModel(
            scope.get(CheckUserStatusUseCase::class, null, null),

            scope.get(ProfilesRepository::class, null, null),

            scope.get(PrepaidRepository::class, null, null),

            scope.get(NavigationDispatcher::class, null, null),
        )

    companion object {
        val instance = UserStatusViewModelDefinition()
    }
}
