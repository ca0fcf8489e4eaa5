/*
 * Builds a RatingDescriptionViewModel whose navigation dispatcher comes from the Koin scope,
 * resolved by type whenever Koin invokes this definition.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.rating.description.RatingDescriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RatingDescriptionViewModelDefinition : (Scope, ParametersHolder) -> RatingDescriptionViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = RatingDescriptionViewModel(
        navigationDispatcher = scope.get(),
    )
}
