/*
 * Koin definition that builds a ConversationSessionHolder from the RemoteApi and SessionStore in
 * the calling scope.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationSessionHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondSessionDefinition : Function2<Scope, ParametersHolder, ConversationSessionHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConversationSessionHolder {
        // Uses the same dependencies as the ConversationSessionUseCase in AuthSessionDefinition,
        // resolved separately on each call.
        return ConversationSessionHolder(scope.get<RemoteApi>(), scope.get<SessionStore>())
    }

    companion object {
        val instance: SecondSessionDefinition = SecondSessionDefinition()
    }
}
