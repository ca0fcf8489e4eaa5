/*
 * Supplies LanguageViewModel to Koin; its three arguments are looked up in the scope by the
 * constructor's parameter types, so their order follows that signature.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.settings.language.LanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageFactory : (Scope, ParametersHolder) -> LanguageViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LanguageViewModel(
            scope.get(), scope.get(), scope.get()
    )
}
