/*
 * Creates a FileHelperContainer for Koin from one dependency resolved from the scope by type; the
 * parameters go unused.
 */
package app.di

import app.wiring.FileHelperContainer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatewayFactory : Function2<Scope, ParametersHolder, FileHelperContainer> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileHelperContainer {
        return FileHelperContainer(scope.get())
    }
}
