/*
 * Builds a RegisterPaymentCardsViewModel for Koin from the profiles and payment-card repositories,
 * the user-status use case and the navigation dispatcher, all resolved from the given scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegisterPaymentCardsViewModelDefinition : Function2<Scope, ParametersHolder, RegisterPaymentCardsViewModel> {
    /**
     * Each lookup passes neither a qualifier nor parameters, so the scope must hold one
     * unqualified definition per type; every call returns a fresh view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterPaymentCardsViewModel =
        RegisterPaymentCardsViewModel(
            scope.get(ProfilesRepository::class, null, null),

            scope.get(PaymentCardRepository::class, null, null),

            scope.get(CheckUserStatusUseCase::class, null, null),

            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = RegisterPaymentCardsViewModelDefinition()
    }
}
