package eu.cyrotix.ui.di

import eu.cyrotix.ui.core.BindingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a new BindingHelper on every invocation, with no dependencies and
 * no use of parameters.
 */
object BindingHelperFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = BindingHelper()

}
