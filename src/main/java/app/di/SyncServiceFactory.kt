/*
 * Creates a ButtonCaptionRepositoryImpl for Koin. Its one constructor argument comes from the
 * scope by type, and the ParametersHolder is not used.
 */
package app.di

import app.data.repository.ButtonCaptionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncServiceFactory : Function2<Scope, ParametersHolder, ButtonCaptionRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ButtonCaptionRepositoryImpl {
        return ButtonCaptionRepositoryImpl(scope.get())
    }
}
