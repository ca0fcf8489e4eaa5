/*
 * Creates a PostRentalSurveyPhotoViewModel whose only dependency is the NavigationDispatcher from
 * the supplied Koin scope. Any parameters passed in are ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PostRentalSurveyPhotoViewModelFactory: (Scope, ParametersHolder) -> PostRentalSurveyPhotoViewModel = { scope, _ ->
    PostRentalSurveyPhotoViewModel(
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
