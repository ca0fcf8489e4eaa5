/*
 * Builds a DeleteReasonDescriptionViewModel for Koin; its single constructor argument, the
 * navigation dispatcher, is resolved from the scope by its type.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteReasonDescriptionViewModelDefinition : (Scope, ParametersHolder) -> DeleteReasonDescriptionViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DeleteReasonDescriptionViewModel(
        navigationDispatcher = scope.get(),
    )
}
