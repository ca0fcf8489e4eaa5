/*
 * Koin definition that builds a LayoutConfigHolder, resolving its layout configuration repository
 * from the scope by type.
 */
package app.di

import app.wiring.LayoutConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceFactory : (Scope, ParametersHolder)-> LayoutConfigHolder {

    override fun invoke(p1: Scope, p2: ParametersHolder): LayoutConfigHolder {
        return LayoutConfigHolder(
            layoutConfigurationRepository = p1.get()
        )
    }
}
