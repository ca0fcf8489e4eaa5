/*
 * Koin definition that builds a FileDownloadUseCase from its single constructor argument, resolved
 * from the scope by inferred type.
 */
package app.di

import app.wiring.FileDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionApiFactory : (Scope, ParametersHolder)-> FileDownloadUseCase {

    override fun invoke(p1: Scope, p2: ParametersHolder): FileDownloadUseCase {
       return FileDownloadUseCase (p1.get())
    }
}
