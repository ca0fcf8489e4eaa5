/*
 * Creates a RegisterAgreementsViewModel for Koin by resolving its five dependencies from the scope
 * by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterAgreementsViewModelFactory : (Scope, ParametersHolder) -> RegisterAgreementsViewModel {
    /**
     * The holder is ignored; every argument comes from the scope, so all five types must be
     * registered there.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterAgreementsViewModel =
        RegisterAgreementsViewModel(
            agreementsRepository = scope.get(),
            migrationRepository = scope.get(),
            salesManago = scope.get(),
            checkUserStatusUseCase = scope.get(),
            navigationDispatcher = scope.get(),
        )
}
