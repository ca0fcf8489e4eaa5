package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationUpdateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionFour {
    /**
     * Both dependencies are resolved by type from the calling scope; injection parameters are
     * ignored.
     */
    val instance: Scope.(ParametersHolder) -> ConversationUpdateUseCase = {
        ConversationUpdateUseCase(
            remoteApi = get<RemoteApi>(),
            sessionStore = get<SessionStore>()
        )
    }
}
