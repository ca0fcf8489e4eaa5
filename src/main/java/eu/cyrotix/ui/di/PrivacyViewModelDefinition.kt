/*
 * Creates a PrivacyViewModel, resolving the account deletion repository, user status use case and
 * navigation dispatcher from the given Koin scope by type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.privacy.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrivacyViewModelDefinition : (Scope, ParametersHolder) -> PrivacyViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = PrivacyViewModel(
        deletionAccountRepository = scope.get(),
        userStatusUseCase = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
