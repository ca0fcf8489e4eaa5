/*
 * Builds a RegisterPrepaidViewModel for Koin from the prepaid and profiles repositories, the
 * user-status use case and the navigation dispatcher, each looked up by type in the given scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegisterPrepaidViewModelDefinition : Function2<Scope, ParametersHolder, RegisterPrepaidViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterPrepaidViewModel =
        RegisterPrepaidViewModel(
            scope.get(PrepaidRepository::class, null, null),

            scope.get(ProfilesRepository::class, null, null),

            scope.get(CheckUserStatusUseCase::class, null, null),

            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        // One definition object that holds no state; each invoke on it still builds a new view
        // model.
        val instance = RegisterPrepaidViewModelDefinition()
    }
}
