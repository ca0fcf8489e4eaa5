package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor

import eu.cyrotix.base.ui.binding.BaseBindingHelper
import eu.cyrotix.base.ui.core.BaseErrorDialogUtils
import eu.cyrotix.ui2.MainViewModel
import eu.cyrotix.ui2.R
import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel
import eu.cyrotix.ui.bike.qr.PrineLixViewModel
import eu.cyrotix.ui.blocked.UserBlockedViewModel
import eu.cyrotix.ui.bundle.BundleViewModel
import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel
import eu.cyrotix.ui.debt.DebtListViewModel
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel
import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionViewModel
import eu.cyrotix.ui.espago.EspagoViewModel
import eu.cyrotix.ui.explainer.CarExplainerViewModel
import eu.cyrotix.ui.filter.FilterVehiclesViewModel
import eu.cyrotix.ui.help.chat.ChatViewModel
import eu.cyrotix.ui.home.HomeViewModel
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.map.MapViewModel
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.menu.MenuViewViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.offer.OfferViewModel
import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import eu.cyrotix.ui.parking.SpecialParkingViewModel
import eu.cyrotix.ui.password.change.ChangePasswordViewModel
import eu.cyrotix.ui.password.code.PasswordCodeViewModel
import eu.cyrotix.ui.password.reset.ResetPasswordViewModel
import eu.cyrotix.ui.prepaid.PrepaidViewModel
import eu.cyrotix.ui.privacy.PrivacyViewModel
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserViewModel
import eu.cyrotix.ui.profile.payment.PaymentsViewModel
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.promotion.bonus.BonusViewModel
import eu.cyrotix.ui.promotion.coupon.CouponViewModel
import eu.cyrotix.ui.promotion.discount.DiscountViewModel
import eu.cyrotix.ui.rating.description.RatingDescriptionViewModel
import eu.cyrotix.ui.rating.stars.RatingStarsViewModel
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel
import eu.cyrotix.ui.registration.email.RegisterEmailViewModel
import eu.cyrotix.ui.registration.explainer.RegisterExplainerViewModel
import eu.cyrotix.ui.registration.migration.start.MigrationStartViewModel
import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel
import eu.cyrotix.ui.registration.userdata.payment.RegisterPaymentViewModel
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel
import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel
import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel
import eu.cyrotix.ui.reservation.ReservationConfirmViewModel
import eu.cyrotix.ui.settings.SettingsViewModel
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel
import eu.cyrotix.ui.settings.documents.DocumentsViewModel
import eu.cyrotix.ui.settings.language.LanguageViewModel
import eu.cyrotix.ui.splash.SplashViewModel
import eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
import eu.cyrotix.ui.subscription.SubscriptionViewModel
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoViewModel
import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignViewModel
import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel
import eu.cyrotix.ui.valuation.ValuationViewModel
import eu.cyrotix.ui.valuationOffer.ValuationOfferViewModel
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel
import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel
import eu.cyrotix.ui.wash.photo.WashReportPhotoViewModel
import eu.cyrotix.ui.zones.ZonesForVehicleViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * new(::X) hands the constructor to Koin, which fills each parameter by resolving its type from
 * the loaded modules. A constructor parameter with no matching definition therefore compiles fine
 * but fails when the class is first resolved.
 */
val uiModule = module {
    // A factory builds a new instance on every resolution, and nothing in this module keeps it.
    // Anything that must reuse a view model across calls or screens has to keep it outside this
    // graph.
    factory { new(::MainViewModel) }
    // Definitions are keyed by their declared type, so asking for BaseViewModel gives a plain
    // BaseViewModel, never one of the subclasses registered by their concrete types.
    factory { new(::BaseViewModel) }
    factory { new(::MapViewModel) }
    factory { new(::DrivingLicenceCountryViewModel) }
    factory { new(::DrivingLicenceDocumentTypeViewModel) }
    factory { new(::DrivingLicencePhotoViewModel) }
    factory { new(::ChangePasswordViewModel) }
    factory { new(::ResetPasswordViewModel) }
    factory { new(::BonusViewModel) }
    factory { new(::CouponViewModel) }
    factory { new(::DiscountViewModel) }
    factory { new(::RentalsReservationsListViewModel) }
    factory { new(::FilterVehiclesViewModel) }
    factory { new(::SplashViewModel) }
    factory { new(::ReservationConfirmViewModel) }
    factory { new(::VehicleDetailsViewModel) }
    factory { new(::MenuViewViewModel) }
    factory { new(::BusinessProfileViewModel) }
    factory { new(::SignUpConfirmViewModel) }
    factory { new(::CountryCodeSelectorViewModel) }
    factory { new(::PasswordCodeViewModel) }
    factory { new(::RegisterPhoneViewModel) }
    factory { new(::RegisterPasswordViewModel) }
    factory { new(::RegisterEmailViewModel) }
    factory { new(::RegisterAgreementsViewModel) }
    factory { new(::RegisterCustomerDataViewModel) }
    factory { new(::RegisterPaymentViewModel) }
    factory { new(::RegisterEmailConfirmationViewModel) }
    factory { new(::EspagoViewModel) }
    factory { new(::WashReportPhotoViewModel) }
    factory { new(::WashReportConfirmationViewModel) }
    factory { new(::PrepaidViewModel) }
    factory { new(::AgreementsViewModel) }
    factory { new(::DocumentsViewModel) }
    factory { new(::InvoiceListViewModel) }
    factory { new(::SurveyResignViewModel) }
    factory { new(::TorbeNorReasonViewModel) }
    factory { new(::TorbeNorViewModel) }
    factory { new(::TorbeNorPhotoViewModel) }
    factory { new(::PostRentalSurveyViewModel) }
    factory { new(::PostRentalSurveyPhotoViewModel) }
    factory { new(::ProfilesViewModel) }
    factory { new(::PaymentsViewModel) }
    factory { new(::RegisterExplainerViewModel) }
    factory { new(::RentalSummaryViewModel) }
    factory { new(::LoginViewModel) }
    factory { new(::LoginPasswordViewModel) }
    factory { new(::ReservationCancelSurveyViewModel) }
    factory { new(::ActiveRentalViewModel) }
    factory { new(::ActiveReservationViewModel) }
    factory { new(::UserStatusViewModel) }
    factory { new(::CarExplainerViewModel) }
    factory { new(::DradaFenViewModel) }
    factory { new(::RegisterPaymentCardsViewModel) }
    factory { new(::TorbeNorDialogViewModel) }
    factory { new(::RegisterPrepaidViewModel) }
    factory { new(::OfferViewModel) }
    factory { new(::ValuationOfferViewModel) }
    factory { new(::ValuationViewModel) }
    factory { new(::SubscriptionViewModel) }
    factory { new(::HomeViewModel) }
    factory { new(::SubscriptionDefinitionViewModel) }
    factory { new(::PaymentsAddViewModel) }
    factory { new(::PaymentProfileChooserViewModel) }
    factory { new(::ZonesForVehicleViewModel) }
    factory { new(::MigrationStartViewModel) }
    factory { new(::LanguageViewModel) }
    factory { new(::SpecialParkingViewModel) }
    factory { new(::PrivacyViewModel) }
    factory { new(::DeleteAccountEmailConfirmationViewModel) }
    factory { new(::DeleteAccountEndingConfirmationViewModel) }
    factory { new(::RatingStarsViewModel) }
    factory { new(::RatingDescriptionViewModel) }
    factory { new(::DebtListViewModel) }
    factory { new(::SettingsViewModel) }
    factory { new(::PrineLixViewModel) }
    factory { new(::BikeSurveyResignViewModel) }
    factory { new(::LordeTraPhotoViewModel) }
    factory { new(::BikeReportFaultViewModel) }
    factory { new(::ChatViewModel) }
    factory { new(::DeleteReasonDescriptionViewModel) }
    factory { new(::UserBlockedViewModel) }
    factory { new(::BundleViewModel) }
    factory { new(::MobileTrackingInfoViewModel) }
    // A single is created once per Koin container, on first request, and then shared by every
    // consumer. These types are used by all screens at the same time, so they must not hold
    // per-screen state.
    single { new(::NavigationDispatcher) }
    single { new(::BaseErrorDialogUtils) }
    single { new(::BaseBindingHelper) }
    // This String is registered under the qualifier "google_api_key", so it must be requested with
    // the same named(...) qualifier; an unqualified String request will not match it.
    // androidContext() works only if an Android context was supplied when Koin was started. The
    // resource is read once, on first resolution, and the same string is returned after that.
    single<String>(named("google_api_key")) { androidContext().getString(R.string.google_api_key) }
    // AmMonitor's constructor parameters are resolved from this graph like the rest. If that
    // constructor gains a parameter with no matching definition, resolution fails on first use.
    single { new(::AmMonitor) }
}
