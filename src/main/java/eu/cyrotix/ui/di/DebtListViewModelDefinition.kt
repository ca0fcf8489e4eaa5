/*
 * Supplies Koin with a DebtListViewModel built from the debt repository and navigation dispatcher
 * that the scope resolves by their declared types.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.debt.DebtListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DebtListViewModelDefinition : (Scope, ParametersHolder) -> DebtListViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DebtListViewModel(
        debtRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
