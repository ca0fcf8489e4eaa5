/*
 * Creates a FileHelperRef for Koin from one dependency resolved from the scope by type; the
 * parameters are ignored.
 */
package app.di

import app.wiring.FileHelperRef
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionFactory : Function2<Scope, ParametersHolder, FileHelperRef> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileHelperRef {
        return FileHelperRef(scope.get())
    }
}
