package app.di

import app.wiring.ColorsConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentServiceFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // remoteApiProvider is resolved by type, and p2 is ignored.
        return ColorsConfigurationUseCase(remoteApiProvider = p1.get())
    }
}
