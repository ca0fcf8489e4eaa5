/*
 * Koin definition lambda that builds a ConversationUpdateUseCase from the RemoteApi and
 * SessionStore bindings; the passed parameters are not read.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationUpdateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryDefinitionFour {
    val instance: Scope.(ParametersHolder) -> ConversationUpdateUseCase = {
        ConversationUpdateUseCase(
            conversationRepository = get<RemoteApi>(),
            sessionDataRepository = get<SessionStore>()
        )
    }
}
