/*
 * Creates a DocumentsViewModel. Its only dependency, the NavigationDispatcher, is looked up in the
 * supplied Koin scope, and any parameters passed in are discarded.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.settings.documents.DocumentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DocumentsViewModelFactory: (Scope, ParametersHolder) -> DocumentsViewModel = { scope, _ ->
    DocumentsViewModel(
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
