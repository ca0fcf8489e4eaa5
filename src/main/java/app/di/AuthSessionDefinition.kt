/*
 * Koin definition that wires a ConversationSessionUseCase from the RemoteApi and SessionStore
 * resolved in the calling scope, ignoring any passed parameters.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthSessionDefinition : Function2<Scope, ParametersHolder, ConversationSessionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConversationSessionUseCase {
        // Each call builds a new use case; whether it is shared depends on how the definition is
        // registered.
        return ConversationSessionUseCase(scope.get<RemoteApi>(), scope.get<SessionStore>())
    }

    companion object {
        val instance: AuthSessionDefinition = AuthSessionDefinition()
    }
}
