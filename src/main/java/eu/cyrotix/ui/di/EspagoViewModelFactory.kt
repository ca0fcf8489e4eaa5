/*
 * Creates an EspagoViewModel for Koin by resolving its dependencies from the scope by type, except
 * the sandbox key, which comes from a named qualifier.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.espago.EspagoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EspagoViewModelFactory : (Scope, ParametersHolder) -> EspagoViewModel {
    /**
     * Injection-time parameters are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): EspagoViewModel =
        EspagoViewModel(
            paymentCardRepository = scope.get(),
            sandboxKey = scope.get(named("ESPAGO_SANDBOX_KEY")),
            navigationDispatcher = scope.get(),
        )
}
