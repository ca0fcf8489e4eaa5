/*
 * Creates a StringsConfigHolder for Koin from a single dependency resolved from the scope by type;
 * the parameters are ignored.
 */
package app.di

import app.wiring.StringsConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory2 : Function2<Scope, ParametersHolder, StringsConfigHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): StringsConfigHolder {
        return StringsConfigHolder(scope.get())
    }
}
