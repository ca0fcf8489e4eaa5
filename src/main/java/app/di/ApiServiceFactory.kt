package app.di

import app.wiring.LayoutConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared return type is Any, so the bound type comes from the registration site.
 */
object ApiServiceFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return LayoutConfigHolder(
            userProvider = p1.get()
        )
    }
}
