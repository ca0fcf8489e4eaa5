/*
 * Builds a TorbeNorReasonViewModel from the SurveyRepository and the NavigationDispatcher in the
 * given Koin scope. The parameters holder is ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This constructor calls its navigation parameter dispatcher, not navigationDispatcher as most
 * factories here do.
 */
internal val TorbeNorReasonViewModelFactory: (Scope, ParametersHolder) -> TorbeNorReasonViewModel = { scope, _ ->
    TorbeNorReasonViewModel(
        surveyRepository = scope.get(SurveyRepository::class),
        dispatcher = scope.get(NavigationDispatcher::class)
    )
}
