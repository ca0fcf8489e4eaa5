/*
 * Wires a PaymentsViewModel to the PaymentCardRepository, the ProfilesRepository and the
 * NavigationDispatcher taken from the given Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.payment.PaymentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second lambda argument is thrown away, so this view model cannot receive per-call values
 * through Koin parameters.
 */
internal val PaymentsViewModelFactory: (Scope, ParametersHolder) -> PaymentsViewModel = { scope, _ ->
    PaymentsViewModel(
        paymentCardRepository = scope.get(PaymentCardRepository::class),
        profilesRepository = scope.get(ProfilesRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
