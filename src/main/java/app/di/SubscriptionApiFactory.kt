package app.di

import app.wiring.FileDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionApiFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
       // The single constructor argument is resolved from p1 by type.
       return FileDownloadUseCase (p1.get())
    }
}
