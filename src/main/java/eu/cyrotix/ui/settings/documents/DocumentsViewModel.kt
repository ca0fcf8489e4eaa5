/*
 * View model for the documents screen that adds nothing beyond BaseViewModel's navigation
 * dispatcher.
 */
package eu.cyrotix.ui.settings.documents

import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class DocumentsViewModel(
    navigationDispatcher: NavigationDispatcher
) : BaseViewModel(navigationDispatcher)
