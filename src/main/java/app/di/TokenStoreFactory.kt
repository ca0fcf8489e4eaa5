/*
 * Builds a StringsConfigurationUseCase for Koin from one dependency resolved from the scope by
 * type; the parameters are ignored.
 */
package app.di

import app.wiring.StringsConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenStoreFactory : Function2<Scope, ParametersHolder, StringsConfigurationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): StringsConfigurationUseCase {
        return StringsConfigurationUseCase(scope.get())
    }
}
