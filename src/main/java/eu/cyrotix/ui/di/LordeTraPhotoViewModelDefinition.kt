/*
 * Provides a LordeTraPhotoViewModel constructed with the survey repository and navigation
 * dispatcher looked up in the Koin scope on each invocation.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LordeTraPhotoViewModelDefinition : (Scope, ParametersHolder) -> LordeTraPhotoViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = LordeTraPhotoViewModel(
        surveyRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
