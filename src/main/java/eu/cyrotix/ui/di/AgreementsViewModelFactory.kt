/*
 * Builds an AgreementsViewModel from four dependencies that it looks up in whatever Koin scope is
 * passed in at call time. It ignores the parameters holder, so a caller cannot supply values for a
 * single request.
 */
package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookups happen on every invocation. Whether they return shared instances depends on how each
 * type is defined in the scope.
 */
internal val AgreementsViewModelFactory: (Scope, ParametersHolder) -> AgreementsViewModel = { scope, _ ->
    AgreementsViewModel(
        agreementsRepository = scope.get(AgreementsRepository::class),
        profilesRepository = scope.get(ProfilesRepository::class),
        salesManago = scope.get(AmMonitor::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
