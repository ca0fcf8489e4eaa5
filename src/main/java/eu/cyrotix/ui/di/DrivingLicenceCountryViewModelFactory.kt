/*
 * Assembles a DrivingLicenceCountryViewModel from seven dependencies: four repositories, two use
 * cases and the NavigationDispatcher. It takes all of them from the given Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.CountriesRepository
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kotlin evaluates named arguments in the order they are written, so the lookups run from top to
 * bottom. If any of these types has no definition, Koin throws and the lookups after it never run.
 * The parameters holder is not used.
 */
internal val DrivingLicenceCountryViewModelFactory: (Scope, ParametersHolder) -> DrivingLicenceCountryViewModel = { scope, _ ->
    DrivingLicenceCountryViewModel(
        driversLicenseCountryRepo = scope.get(DriversLicenseCountryRepo::class),
        countriesRepository = scope.get(CountriesRepository::class),
        customerPhotoRepository = scope.get(CustomerPhotoRepository::class),
        appCheckerRepository = scope.get(AppCheckRepository::class),
        logoutUseCase = scope.get(LogoutUseCase::class),
        checkUserStatusUseCase = scope.get(CheckUserStatusUseCase::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
