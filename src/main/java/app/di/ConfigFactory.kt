/*
 * Creates a FileHelperProvider for Koin from one dependency resolved from the scope by type; the
 * parameters are ignored.
 */
package app.di

import app.wiring.FileHelperProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigFactory : Function2<Scope, ParametersHolder, FileHelperProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileHelperProvider {
        return FileHelperProvider(scope.get())
    }
}
