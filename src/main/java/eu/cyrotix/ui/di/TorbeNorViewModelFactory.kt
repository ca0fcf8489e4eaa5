/*
 * Constructs a TorbeNorViewModel from the SurveyRepository and the NavigationDispatcher in the
 * Koin scope, and ignores any parameters passed in. As in the reason factory, the dispatcher goes
 * to a parameter named dispatcher.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TorbeNorViewModelFactory: (Scope, ParametersHolder) -> TorbeNorViewModel = { scope, _ ->
    TorbeNorViewModel(
        surveyRepository = scope.get(SurveyRepository::class),
        dispatcher = scope.get(NavigationDispatcher::class)
    )
}
