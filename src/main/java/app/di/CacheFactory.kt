/*
 * Creates a FileHelperBinder for Koin from one dependency resolved from the scope by type; the
 * parameters are ignored.
 */
package app.di

import app.wiring.FileHelperBinder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactory : Function2<Scope, ParametersHolder, FileHelperBinder> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileHelperBinder {
        return FileHelperBinder(scope.get())
    }
}
