/*
 * Koin definition lambda building a LoadConversationUseCase from the RemoteApi and SessionStore
 * bindings; the passed parameters are not read.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.LoadConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryDefinitionTwo {
    val instance: Scope.(ParametersHolder) -> LoadConversationUseCase = {
        LoadConversationUseCase(
            conversationRepository = get<RemoteApi>(),
            sessionDataRepository = get<SessionStore>()
        )
    }
}
