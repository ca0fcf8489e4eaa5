/*
 * Builds the SurveyResignViewModel from the SurveyRepository, the AmMonitor dependency and the
 * NavigationDispatcher. All three are taken from the caller's Koin scope.
 */
package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters holder is ignored. All three values come from scope definitions, and if one is
 * missing the call throws.
 */
internal val SurveyResignViewModelFactory: (Scope, ParametersHolder) -> SurveyResignViewModel = { scope, _ ->
    SurveyResignViewModel(
        surveyRepository = scope.get(SurveyRepository::class),
        salesManago = scope.get(AmMonitor::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
