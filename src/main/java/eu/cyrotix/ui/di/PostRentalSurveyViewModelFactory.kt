/*
 * Builds the PostRentalSurveyViewModel from the SurveyRepository and the NavigationDispatcher in
 * the given Koin scope. The parameters holder is never read, so each result depends only on what
 * the scope defines.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PostRentalSurveyViewModelFactory: (Scope, ParametersHolder) -> PostRentalSurveyViewModel = { scope, _ ->
    PostRentalSurveyViewModel(
        surveyRepository = scope.get(SurveyRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
