/*
 * Builds a NetworkStateMonitor for Koin. Its single constructor argument is resolved from the
 * scope by type, and the parameters are ignored.
 */
package app.di

import app.network.NetworkStateMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextProvider : Function2<Scope, ParametersHolder, NetworkStateMonitor> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkStateMonitor {
        return NetworkStateMonitor(scope.get())
    }
}
