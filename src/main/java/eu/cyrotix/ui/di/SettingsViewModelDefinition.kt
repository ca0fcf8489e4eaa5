/*
 * Builds a SettingsViewModel from the Koin scope; appVersion is looked up with the versionName
 * qualifier, which selects that named definition rather than the unqualified one for its type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SettingsViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SettingsViewModel(
        checkUserStatusUseCase = scope.get(),
        appVersion = scope.get(named("versionName")),
        navigationDispatcher = scope.get(),
    )
}
