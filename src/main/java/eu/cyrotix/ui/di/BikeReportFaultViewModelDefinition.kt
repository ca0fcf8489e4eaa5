/*
 * Builds a BikeReportFaultViewModel for Koin, resolving its survey repository and navigation
 * dispatcher from the scope by their types each time it is invoked.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BikeReportFaultViewModelDefinition : (Scope, ParametersHolder) -> BikeReportFaultViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = BikeReportFaultViewModel(
        surveyRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
