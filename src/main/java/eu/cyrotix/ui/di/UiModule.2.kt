package eu.cyrotix.ui.di

import eu.cyrotix.ui2.MainViewModel
import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel
import eu.cyrotix.ui.filter.FilterVehiclesViewModel
import eu.cyrotix.ui.menu.MenuViewViewModel
import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import eu.cyrotix.ui.promotion.coupon.CouponViewModel
import eu.cyrotix.ui.promotion.discount.DiscountViewModel
import eu.cyrotix.ui.reservation.ReservationConfirmViewModel
import eu.cyrotix.ui.splash.SplashViewModel
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Explicit type arguments are kept so each registration names its ViewModel type, even where the
 * factory's type already implies it.
 */
@Suppress("RemoveExplicitTypeArguments")
val uiModule: Module = module {
    viewModel<SplashViewModel>(
        definition = SplashViewModelFactory
    )

    viewModel<MainViewModel>(
        definition = MainViewModelFactory
    )

    viewModel<FilterVehiclesViewModel>(
        definition = FilterVehiclesViewModelFactory
    )

    viewModel<VehicleDetailsViewModel>(
        definition = VehicleDetailsViewModelFactory
    )

    viewModel<ReservationConfirmViewModel>(
        definition = ReservationConfirmViewModelFactory
    )

    viewModel<CountryCodeSelectorViewModel>(
        definition = CountryCodeSelectorViewModelFactory
    )

    viewModel<SignUpConfirmViewModel>(
        definition = SignUpConfirmViewModelFactory
    )

    viewModel<MenuViewViewModel>(
        definition = MenuViewViewModelFactory
    )

    viewModel<BusinessProfileViewModel>(
        definition = BusinessProfileViewModelFactory
    )

    viewModel<RentalsReservationsListViewModel>(
        definition = RentalsReservationsListViewModelFactory
    )

    viewModel<DiscountViewModel>(
        definition = DiscountViewModelFactory
    )

    viewModel<CouponViewModel>(
        definition = CouponViewModelFactory
    )

    // BaseViewModel is registered under its own type; asking for a subclass does not pick up this
    // definition.
    viewModel<BaseViewModel>(
        definition = BaseViewModelFactory
    )
}
