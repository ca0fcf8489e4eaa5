package eu.cyrotix.ui.di

import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.utils.ErrorDialogUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that wraps the scope's NavigationDispatcher in a new ErrorDialogUtils; passed
 * parameters are not read.
 */
object ErrorDialogUtilsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ErrorDialogUtils(
        scope.get<NavigationDispatcher>()
    )

}
