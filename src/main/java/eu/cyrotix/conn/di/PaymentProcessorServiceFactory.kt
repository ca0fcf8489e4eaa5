/*
 * Supplies PaymentProcessorService by asking the shared Retrofit resolved from the Koin scope to
 * implement it, so payment calls use that Retrofit's base URL and client; parameters go unused.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.PaymentProcessorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class PaymentProcessorServiceFactory : Function2<Scope, ParametersHolder, PaymentProcessorService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentProcessorService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(PaymentProcessorService::class.java)
    }

    companion object {
        val instance = PaymentProcessorServiceFactory()
    }
}
