/*
 * Builds a ReservationCancelSurveyViewModel for Koin from the reservation repository, AmMonitor
 * and the navigation dispatcher, resolved from the given scope.
 */
package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReservationCancelSurveyViewModelDefinition : Function2<Scope, ParametersHolder, ReservationCancelSurveyViewModel> {
    /**
     * Lookups use no qualifier and no parameters, and their order follows the constructor's
     * parameter order; Koin throws if any type is missing.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ReservationCancelSurveyViewModel =
        ReservationCancelSurveyViewModel(
            scope.get(ReservationRepository::class, null, null),

            scope.get(AmMonitor::class, null, null),

            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = ReservationCancelSurveyViewModelDefinition()
    }
}
