/*
 * Creates a TorbeNorPhotoViewModel from the SurveyRepository and the NavigationDispatcher in the
 * supplied Koin scope. The parameters holder is left unused, so only the scope's definitions shape
 * the result.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TorbeNorPhotoViewModelFactory: (Scope, ParametersHolder) -> TorbeNorPhotoViewModel = { scope, _ ->
    TorbeNorPhotoViewModel(
        surveyRepository = scope.get(SurveyRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
