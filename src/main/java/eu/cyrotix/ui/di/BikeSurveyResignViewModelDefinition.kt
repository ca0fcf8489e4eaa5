/*
 * Creates a BikeSurveyResignViewModel whose only dependency, the navigation dispatcher, is looked
 * up in the given Koin scope by type on every invocation.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BikeSurveyResignViewModelDefinition : (Scope, ParametersHolder) -> BikeSurveyResignViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = BikeSurveyResignViewModel(
        navigationDispatcher = scope.get(),
    )
}
