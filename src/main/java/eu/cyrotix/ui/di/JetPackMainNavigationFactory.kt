package eu.cyrotix.ui.di

import eu.cyrotix.ui.navigation.JetPackMainNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that constructs a fresh JetPackMainNavigation on each invocation, needing
 * nothing from the scope.
 */
object JetPackMainNavigationFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return JetPackMainNavigation()
    }

}
