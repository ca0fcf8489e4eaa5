/*
 * Creates a RatingStarsViewModel, taking its navigation dispatcher from the Koin scope by type
 * each time this factory runs.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.rating.stars.RatingStarsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RatingStarsViewModelDefinition : (Scope, ParametersHolder) -> RatingStarsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = RatingStarsViewModel(
        navigationDispatcher = scope.get(),
    )
}
