/*
 * Constructs a ProfilesViewModel from the ProfilesRepository, the CountriesRepository and the
 * NavigationDispatcher looked up in the Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.ProfilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lookups run in argument order, and the first type that cannot be resolved throws and stops
 * construction. Parameters are not used.
 */
internal val ProfilesViewModelFactory: (Scope, ParametersHolder) -> ProfilesViewModel = { scope, _ ->
    ProfilesViewModel(
        profilesRepository = scope.get(ProfilesRepository::class),
        countriesRepository = scope.get(CountriesRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
