/*
 * Builds a DrivingLicenceDocumentTypeViewModel for Koin, resolving the logout and user-status use
 * cases and the navigation dispatcher from the given scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DrivingLicenceDocumentTypeViewModelDefinition : Function2<Scope, ParametersHolder, DrivingLicenceDocumentTypeViewModel> {
    /**
     * Arguments are positional and follow the constructor's order: logout first, status check
     * second, dispatcher last. Each call produces a new view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DrivingLicenceDocumentTypeViewModel =
        DrivingLicenceDocumentTypeViewModel(
            scope.get(LogoutUseCase::class, null, null),
            scope.get(CheckUserStatusUseCase::class, null, null),
            scope.get(NavigationDispatcher::class, null, null),
        )

    companion object {
        val instance = DrivingLicenceDocumentTypeViewModelDefinition()
    }
}
