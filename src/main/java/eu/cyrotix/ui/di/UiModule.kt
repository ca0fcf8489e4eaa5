/*
 * Builds one Koin module that tells the container how to create the UI layer's ViewModels and a
 * few shared objects: a navigation dispatcher, an error-dialog helper, a binding helper, an API
 * key string read from resources, a distance-check flag and an AmMonitor. Each entry binds a type
 * to a definition, a function of the resolving scope and the caller's parameters. Running the
 * block only records these bindings and builds the definition objects it passes; no ViewModel or
 * singleton is made until something resolves its type. Because lookups happen at resolution time,
 * declaration order inside the block carries no meaning, and a definition may depend on one
 * declared further down.
 */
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each definition hands its constructor arguments over from the scope, by type (and qualifier
 * where one is named). A constructor parameter with no matching definition therefore compiles fine
 * but fails when the class is first resolved. Explicit type arguments are kept so each
 * registration names its ViewModel type, even where the factory's type already implies it.
 */
@Suppress("RemoveExplicitTypeArguments")
val uiModule: Module = module {
    // MainViewModelFactory is passed as a value, not called here: Koin stores it and calls it with
    // the resolving scope and the caller's parameters whenever a new MainViewModel is needed. A
    // viewModel definition is a factory, and the instance a screen keeps comes from its
    // ViewModelStore owner. So two activities that each ask for MainViewModel get two separate
    // instances, while repeated requests from one owner return the stored one.
    viewModel<MainViewModel>(definition = MainViewModelFactory)
    // Koin keys a definition by its declared type, so this entry answers only requests for
    // BaseViewModel itself. The subclasses registered below are not found through a BaseViewModel
    // lookup, and they do not change which factory serves this one.
    viewModel<BaseViewModel>(definition = BaseViewModelFactory)
    viewModel<MapViewModel>(definition = MapViewModelFactory)
    viewModel<DrivingLicenceCountryViewModel>(definition = DrivingLicenceCountryViewModelFactory)
    // Unlike the object-style factories above, DrivingLicenceDocumentTypeViewModelDefinition() is
    // a constructor call. It runs once, when this module block is built. That one definition
    // object then creates every DrivingLicenceDocumentTypeViewModel, so any state it keeps is
    // shared by all of them.
    viewModel<DrivingLicenceDocumentTypeViewModel>(definition = DrivingLicenceDocumentTypeViewModelDefinition())
    viewModel<DrivingLicencePhotoViewModel>(definition = DrivingLicencePhotoFactory)
    viewModel<ChangePasswordViewModel>(definition = ChangePasswordViewModelDefinition())
    viewModel<ResetPasswordViewModel>(definition = ResetPasswordViewModelDefinition())
    // This entry uses a lambda instead. It forwards Koin's receiver scope (this) and the caller's
    // ParametersHolder (it) to BonusViewModelFactory and casts the result. The cast is checked
    // only when a BonusViewModel is first resolved. A factory that returns some other type
    // therefore compiles and then throws ClassCastException at that moment.
    viewModel<BonusViewModel> { BonusViewModelFactory(this, it) as BonusViewModel }
    viewModel<CouponViewModel>(definition = CouponViewModelFactory)
    viewModel<DiscountViewModel>(definition = DiscountViewModelFactory)
    viewModel<RentalsReservationsListViewModel>(definition = RentalsReservationsListViewModelFactory)
    viewModel<FilterVehiclesViewModel>(definition = FilterVehiclesViewModelFactory)
    viewModel<SplashViewModel>(definition = SplashViewModelFactory)
    viewModel<ReservationConfirmViewModel>(definition = ReservationConfirmViewModelFactory)
    viewModel<VehicleDetailsViewModel>(definition = VehicleDetailsViewModelFactory)
    viewModel<MenuViewViewModel>(definition = MenuViewViewModelFactory)
    viewModel<BusinessProfileViewModel>(definition = BusinessProfileViewModelFactory)
    viewModel<SignUpConfirmViewModel>(definition = SignUpConfirmViewModelFactory)
    viewModel<CountryCodeSelectorViewModel>(definition = CountryCodeSelectorViewModelFactory)
    viewModel<PasswordCodeViewModel>(definition = PasswordCodeViewModelFactory)
    // The registration steps from here to RegisterEmailConfirmationViewModel are distinct types,
    // so an owner's ViewModelStore holds a separate instance for each step. No two steps ever
    // receive the same ViewModel object.
    viewModel<RegisterPhoneViewModel>(definition = RegisterPhoneViewModelFactory)
    viewModel<RegisterPasswordViewModel>(definition = RegisterPasswordViewModelFactory)
    viewModel<RegisterEmailViewModel>(definition = RegisterEmailViewModelFactory)
    viewModel<RegisterAgreementsViewModel>(definition = RegisterAgreementsViewModelFactory)
    viewModel<RegisterCustomerDataViewModel>(definition = RegisterCustomerDataViewModelFactory)
    viewModel<RegisterPaymentViewModel>(definition = RegisterPaymentViewModelFactory)
    viewModel<RegisterEmailConfirmationViewModel>(definition = RegisterEmailConfirmationViewModelFactory)
    viewModel<EspagoViewModel>(definition = EspagoViewModelFactory)
    viewModel<WashReportPhotoViewModel>(definition = WashReportPhotoViewModelFactory)
    viewModel<WashReportConfirmationViewModel>(definition = WashReportConfirmationViewModelFactory)
    viewModel<PrepaidViewModel>(definition = PrepaidViewModelFactory)
    viewModel<AgreementsViewModel>(definition = AgreementsViewModelFactory)
    viewModel<DocumentsViewModel>(definition = DocumentsViewModelFactory)
    viewModel<InvoiceListViewModel>(definition = InvoiceListViewModelFactory)
    viewModel<SurveyResignViewModel>(definition = SurveyResignViewModelFactory)
    // The three TorbeNor entries need no particular order among themselves or with the rest,
    // because each dependency is looked up by type only when the ViewModel is created.
    viewModel<TorbeNorReasonViewModel>(definition = TorbeNorReasonViewModelFactory)
    viewModel<TorbeNorViewModel>(definition = TorbeNorViewModelFactory)
    viewModel<TorbeNorPhotoViewModel>(definition = TorbeNorPhotoViewModelFactory)
    viewModel<PostRentalSurveyViewModel>(definition = PostRentalSurveyViewModelFactory)
    viewModel<PostRentalSurveyPhotoViewModel>(definition = PostRentalSurveyPhotoViewModelFactory)
    viewModel<ProfilesViewModel>(definition = ProfilesViewModelFactory)
    viewModel<PaymentsViewModel>(definition = PaymentsViewModelFactory)
    viewModel<RegisterExplainerViewModel>(definition = RegisterExplainerViewModelFactory)
    viewModel<RentalSummaryViewModel>(definition = RentalSummaryViewModelFactory)
    viewModel<LoginViewModel>(definition = LoginViewModelFactory)
    // This is the only entry that reads an existing definition value (instance) instead of naming
    // a factory object or constructing a new definition. Every LoginPasswordViewModel is therefore
    // built by that one shared value.
    viewModel<LoginPasswordViewModel>(definition = LoginPasswordViewModelDefinition.instance)
    viewModel<ReservationCancelSurveyViewModel>(definition = ReservationCancelSurveyViewModelDefinition())
    viewModel<ActiveRentalViewModel>(definition = ActiveRentalViewModelDefinition())
    viewModel<ActiveReservationViewModel>(definition = ActiveReservationViewModelDefinition())
    viewModel<UserStatusViewModel>(definition = UserStatusViewModelDefinition())
    viewModel<CarExplainerViewModel>(definition = CarExplainerViewModelDefinition())
    viewModel<DradaFenViewModel>(definition = DradaFenViewModelDefinition())
    viewModel<RegisterPaymentCardsViewModel>(definition = RegisterPaymentCardsViewModelDefinition())
    viewModel<TorbeNorDialogViewModel>(definition = TorbeNorDialogViewModelDefinition())
    viewModel<RegisterPrepaidViewModel>(definition = RegisterPrepaidViewModelDefinition())
    viewModel<OfferViewModel>(definition = OfferViewModelDefinition())
    // Definitions passed through the definition parameter are type-checked at compile time.
    // viewModel<T> takes a Definition<T>, so ValuationOfferFactory must produce
    // ValuationOfferViewModel or a subtype. With the cast-based lambdas, a mismatch surfaces only
    // at runtime.
    viewModel<ValuationOfferViewModel>(definition = ValuationOfferFactory)
    viewModel<ValuationViewModel>(definition = ValuationFactory)
    viewModel<SubscriptionViewModel>(definition = SubscriptionFactory)
    viewModel<HomeViewModel>(definition = HomeFactory)
    viewModel<SubscriptionDefinitionViewModel>(definition = SubscriptionDefinitionFactory)
    viewModel<PaymentsAddViewModel>(definition = PaymentsAddFactory)
    viewModel<PaymentProfileChooserViewModel>(definition = PaymentProfileChooserFactory)
    viewModel<ZonesForVehicleViewModel>(definition = ZonesForVehicleFactory)
    viewModel<MigrationStartViewModel>(definition = MigrationStartFactory)
    viewModel<LanguageViewModel>(definition = LanguageFactory)
    viewModel<SpecialParkingViewModel>(definition = SpecialParkingFactory)
    viewModel<PrivacyViewModel>(definition = PrivacyViewModelDefinition())
    viewModel<DeleteAccountEmailConfirmationViewModel>(definition = DeleteAccountEmailConfirmationViewModelDefinition())
    viewModel<DeleteAccountEndingConfirmationViewModel>(definition = DeleteAccountEndingConfirmationViewModelDefinition())
    viewModel<RatingStarsViewModel>(definition = RatingStarsViewModelDefinition())
    viewModel<RatingDescriptionViewModel>(definition = RatingDescriptionViewModelDefinition())
    viewModel<DebtListViewModel>(definition = DebtListViewModelDefinition())
    viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition())
    viewModel<PrineLixViewModel>(definition = PrineLixViewModelDefinition())
    viewModel<BikeSurveyResignViewModel>(definition = BikeSurveyResignViewModelDefinition())
    viewModel<LordeTraPhotoViewModel>(definition = LordeTraPhotoViewModelDefinition())
    viewModel<BikeReportFaultViewModel>(definition = BikeReportFaultViewModelDefinition())
    viewModel<ChatViewModel>(definition = ChatViewModelDefinition())
    viewModel<DeleteReasonDescriptionViewModel>(definition = DeleteReasonDescriptionViewModelDefinition())
    // These three lambdas follow the BonusViewModel pattern. Whatever the caller supplies, for
    // example parametersOf(id), reaches the factory unchanged through it, and the factory decides
    // how to read those values.
    viewModel<UserBlockedViewModel> { UserBlockedViewModelFactory(this, it) as UserBlockedViewModel }
    viewModel<BundleViewModel> { BundleViewModelFactory(this, it) as BundleViewModel }
    viewModel<MobileTrackingInfoViewModel> { MobileTrackingInfoViewModelFactory(this, it) as MobileTrackingInfoViewModel }
    // This is a single, not a viewModel. One NavigationDispatcher is created on first request and
    // kept for the life of the Koin container, so every consumer shares the same instance and any
    // navigation state it holds.
    single<NavigationDispatcher> { JetPackMainNavigationFactory(this, it) as NavigationDispatcher }
    // This is also a container-wide single. The parameters in it matter only on the first request,
    // which builds the instance. Later requests get the cached BaseErrorDialogUtils, and any
    // parameters they pass are ignored.
    single<BaseErrorDialogUtils> { ErrorDialogUtilsFactory(this, it) as BaseErrorDialogUtils }
    // Like the two singles above, this is lazy. The module is not declared with createdAtStart, so
    // BaseBindingHelper is not built at app start unless something resolves it then.
    single<BaseBindingHelper> { BindingHelperFactory(this, it) as BaseBindingHelper }
    // The entry is qualified by name, so callers must ask for it with named("google_api_key"); an
    // unqualified String request does not match it. androidContext() works only if the Koin
    // application was started with androidContext(...), and otherwise resolution fails. As a
    // single, the string is read from resources once, so a later locale or configuration change
    // does not refresh it.
    single<String>(named("google_api_key")) { androidContext().getString(R.string.google_api_key) }
    // Renting is allowed only near the vehicle (the offer's distance check).
    single<Boolean>(named("checkDistanceToCar")) { true }
    // AmMonitor comes from the library's own initLibrary(context), once per container.
    single<AmMonitor> { AmMonitorFactory(this, it) as AmMonitor }
}
