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

/**
 * Implements (Module) -> Unit so these registrations can be applied to whatever Module is passed
 * in. Invoking it again on the same module declares every binding again.
 */
object RestModuleLambda : (Module) -> Unit {

  // Every REST service and the paging source is registered as a singleton in the root scope.
  override fun invoke(module: Module) {
    // The type argument, not what the definition returns, is the key that get<T>() looks up. Each
    // instance is built on its first lookup and then reused.
    module.single<AccountService>(definition = RestModuleDefinition)
    module.single<BaseRentalService>(definition = BaseRentalServiceDefinition)
    module.single<DocumentService>(definition = DocumentServiceDefinition)
    module.single<AssetsService>(definition = AssetsServiceDefinition)
    module.single<CarService>(definition = CarServiceDefinition)
    module.single<CarBoxFramesService>(definition = CarBoxFramesServiceDefinition)
    module.single<ClientService>(definition = ClientServiceDefinition)
    module.single<MigrationService>(definition = MigrationServiceDefinition)
    module.single<PaymentProcessorService>(definition = PaymentProcessorServiceDefinition)
    module.single<PrepaidService>(definition = PrepaidServiceDefinition)
    module.single<RentalService>(definition = RentalServiceDefinition)
    module.single<SubscriptionService>(definition = SubscriptionServiceDefinition)
    module.single<TariffService>(definition = TariffServiceDefinition)
    module.single<VoucherService>(definition = VoucherServiceDefinition)
    module.single<BaseBikeService>(definition = BaseBikeServiceDefinition)
    // The paging source is bound here with the REST services, so it shares their singleton
    // lifetime.
    module.single<RentalOrReservationPagingSource>(definition = RentalOrReservationPagingSourceDefinition)
    module.single<GoogleDirectionService>(definition = GoogleDirectionServiceDefinition)
    module.single<OpenService>(definition = OpenServiceDefinition)
  }
}
