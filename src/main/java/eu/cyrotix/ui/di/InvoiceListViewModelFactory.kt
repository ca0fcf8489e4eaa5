/*
 * Produces an InvoiceListViewModel backed by the DocumentsRepository and the NavigationDispatcher
 * from the Koin scope. Any runtime parameters passed to this definition are ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.DocumentsRepository
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InvoiceListViewModelFactory: (Scope, ParametersHolder) -> InvoiceListViewModel = { scope, _ ->
    InvoiceListViewModel(
        documentsRepository = scope.get(DocumentsRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
