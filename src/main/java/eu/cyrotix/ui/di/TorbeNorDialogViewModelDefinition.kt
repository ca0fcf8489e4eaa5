package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TorbeNorDialogViewModel, built from the survey repository and the
 * navigation dispatcher. Both are unqualified lookups in the given scope.
 */
class TorbeNorDialogViewModelDefinition : Function2<Scope, ParametersHolder, TorbeNorDialogViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TorbeNorDialogViewModel =
        TorbeNorDialogViewModel(
            scope.get(SurveyRepository::class, null, null),
            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = TorbeNorDialogViewModelDefinition()
    }
}
