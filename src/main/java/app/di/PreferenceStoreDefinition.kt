/*
 * Koin definition that creates a SessionDataUseCase around the SessionStore resolved from the
 * calling scope.
 */
package app.di

import app.repository.SessionStore
import app.wiring.SessionDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PreferenceStoreDefinition : Function2<Scope, ParametersHolder, SessionDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionDataUseCase {
        // Only SessionStore is needed; parameters passed at injection are ignored.
        return SessionDataUseCase(scope.get<SessionStore>())
    }

    companion object {
        val instance: PreferenceStoreDefinition = PreferenceStoreDefinition()
    }
}
