package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BaseChatRepository
import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.base.domain.repository.PushHandlerRepository
import eu.cyrotix.conn.repos.BundleHandler
import eu.cyrotix.conn.repos.CarsRepository
import eu.cyrotix.conn.repos.ChatRepository
import eu.cyrotix.conn.repos.CognitoHandler
import eu.cyrotix.conn.repos.PushHandler
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.PrepaidService
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.conn.service.SubscriptionService
import eu.cyrotix.conn.service.TariffService
import eu.cyrotix.conn.service.VoucherService
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.BundleRepository
import eu.cyrotix.domain.repos.CustomerAddressDataRepo
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.CustomerRegisterRepository
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.DebtRepository
import eu.cyrotix.domain.repos.DeletionAccountRepository
import eu.cyrotix.domain.repos.DocumentsRepository
import eu.cyrotix.domain.repos.DriversLicenseCountryRepo
import eu.cyrotix.domain.repos.EmailRepository
import eu.cyrotix.domain.repos.MigrationRepository
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.domain.repos.RentalOrReservationRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.domain.repos.RouteRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.repos.TariffRepository
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each get() is resolved by parameter type when the single is first requested, not when the module
 * loads. A missing binding therefore fails only at that first lookup.
 */
val repositoriesModule = module {

    single<CognitoHandler> { CognitoHandler(get(), get(), get(), get(), get()) }

    single<LoginRepository> { LoginRepository(get(), get()) }

    single<AppCheckRepository> { AppCheckRepository(get(), get()) }

    single<PasswordRepository> { PasswordRepository(get(), get()) }

    single<SignUpRepository> { SignUpRepository(get(), get()) }

    single<ReservationRepository> { ReservationRepository(get(), get()) }
    // This is a separate single from the one above, so code resolving BaseReservationRepository
    // gets a different instance from code resolving ReservationRepository. State held in one is
    // not seen through the other.
    single<BaseReservationRepository> { ReservationRepository(get(), get()) }

    single<RentalRepository> { RentalRepository(get(), get()) }
    // This is a separate instance from the RentalRepository single above. Each declared type
    // resolves to its own object.
    single<BaseRentalRepository> { RentalRepository(get(), get()) }

    single<CustomerRegisterRepository> { CustomerRegisterRepository(get(), get()) }

    single<CustomerPhotoRepository> { CustomerPhotoRepository(get(), get()) }

    single<CustomerAddressDataRepo> { CustomerAddressDataRepo(get(), get()) }

    single<CustomerRegistrationStepRepository> { CustomerRegistrationStepRepository(get()) }

    single<DriversLicenseCountryRepo> { DriversLicenseCountryRepo(get()) }

    single<AgreementsRepository> { AgreementsRepository(get()) }

    single<PaymentCardRepository> { PaymentCardRepository(get(), get()) }

    single<EmailRepository> { EmailRepository(get(), get()) }

    single<TariffRepository> { TariffRepository(get(), get()) }

    single<ProfilesRepository> { ProfilesRepository(get(), get()) }

    single<PromotionsRepository> { PromotionsRepository(get(), get()) }

    single<RentalOrReservationRepository> { RentalOrReservationRepository(get()) }

    single<PrepaidRepository> { PrepaidRepository(get(), get()) }

    single<DocumentsRepository> { DocumentsRepository(get()) }

    single<RouteRepository> { RouteRepository(get()) }

    single<SubscriptionRepository> { SubscriptionRepository(get()) }

    single<MigrationRepository> { MigrationRepository(get()) }

    single<DeletionAccountRepository> { DeletionAccountRepository(get()) }

    single<ReviewRepository> { ReviewRepository(get()) }

    single<DebtRepository> { DebtRepository(get()) }

    // This is bound only to the interface. Requesting CarsRepository by its concrete type finds no
    // definition. The same holds for ChatRepository, PushHandler and BundleHandler below.
    single<BaseCarsRepository> { CarsRepository(get(), get()) }

    // This builds a second CognitoHandler, distinct from the one bound to its concrete type above.
    // Both take the same five dependencies, so changes to the constructor must be made in both
    // places.
    single<BaseCognitoHandler> { CognitoHandler(get(), get(), get(), get(), get()) }

    single<BaseChatRepository> { ChatRepository(get(), get()) }

    single<PushHandlerRepository> { PushHandler(get(), get()) }

    single<BundleRepository> { BundleHandler(get(), get()) }
}

/**
 * A Retrofit instance must be registered in a loaded module. Each service proxy is created once
 * from it and shared.
 */
val restModule = module {

    single { get<Retrofit>().create(AccountService::class.java) }

    single { get<Retrofit>().create(PrepaidService::class.java) }

    single { get<Retrofit>().create(RentalService::class.java) }

    single { get<Retrofit>().create(SubscriptionService::class.java) }

    single { get<Retrofit>().create(TariffService::class.java) }

    single { get<Retrofit>().create(VoucherService::class.java) }
}
