/*
 * Registers the REST client interfaces and a rental-or-reservation paging source in a Koin module.
 * Some bindings build the interface inline with Retrofit.create, using a Retrofit instance
 * resolved from the container. A Retrofit definition must therefore be reachable when those
 * services are first requested. The other bindings hand Koin a ready-made definition object taken
 * from a factory singleton's instance property. Nothing here calls the network; it only declares
 * how each type is obtained.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.service.BaseBikeService
import eu.cyrotix.base.conn.service.BaseRentalService
import eu.cyrotix.conn.paging.RentalOrReservationPagingSource
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.AssetsService
import eu.cyrotix.conn.service.CarBoxFramesService
import eu.cyrotix.conn.service.CarService
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.conn.service.DocumentService
import eu.cyrotix.conn.service.GoogleDirectionService
import eu.cyrotix.conn.service.MigrationService
import eu.cyrotix.conn.service.OpenService
import eu.cyrotix.conn.service.PaymentProcessorService
import eu.cyrotix.conn.service.PrepaidService
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.conn.service.SubscriptionService
import eu.cyrotix.conn.service.TariffService
import eu.cyrotix.conn.service.VoucherService

import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * As a plain (Module) -> Unit, the object can be passed wherever Koin expects a module-declaration
 * lambda with a Module receiver.
 */
object RestModuleLambda : (Module) -> Unit {

  // Every REST service and the paging source is registered as a singleton in the root scope.
  override fun invoke(module: Module) {
    // Retrofit.create returns a runtime proxy that implements the interface's annotated endpoints.
    // Resolving Retrofit inside the lambda delays that lookup until AccountService is first
    // injected.
    module.single<AccountService> { get<Retrofit>().create(AccountService::class.java) }
    module.single<BaseRentalService>(definition = BaseRentalServiceFactory.instance)
    module.single<DocumentService>(definition = DocumentServiceFactory.instance)
    module.single<AssetsService>(definition = AssetsServiceFactory.instance)
    module.single<CarService>(definition = CarServiceFactory.instance)
    module.single<CarBoxFramesService>(definition = CarBoxFramesServiceFactory.instance)
    module.single<ClientService>(definition = ClientServiceFactory.instance)
    module.single<MigrationService>(definition = MigrationServiceFactory.instance)
    module.single<PaymentProcessorService>(definition = PaymentProcessorServiceFactory.instance)
    module.single<PrepaidService> { get<Retrofit>().create(PrepaidService::class.java) }
    module.single<RentalService> { get<Retrofit>().create(RentalService::class.java) }
    module.single<SubscriptionService> { get<Retrofit>().create(SubscriptionService::class.java) }
    module.single<TariffService> { get<Retrofit>().create(TariffService::class.java) }
    module.single<VoucherService> { get<Retrofit>().create(VoucherService::class.java) }
    // The binding key is BaseBikeService, the declared type, so consumers must ask for that type
    // rather than anything named after the factory.
    module.single<BaseBikeService>(definition = BikeServiceFactory.instance)
    module.single<RentalOrReservationPagingSource>(definition = RentalOrReservationPagingSourceFactory.instance)
    module.single<GoogleDirectionService>(definition = GoogleDirectionServiceFactory.instance)
    module.single<OpenService>(definition = OpenServiceFactory.instance)
  }
}
