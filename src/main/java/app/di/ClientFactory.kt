/*
 * Creates a ConversationSendUseCase for Koin. It resolves RemoteApi and then SessionStore from the
 * scope and passes them in that order. Both must be registered, or resolution fails, and the
 * ParametersHolder is never read.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationSendUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientFactory : Function2<Scope, ParametersHolder, ConversationSendUseCase> {
    override fun invoke(factory: Scope, params: ParametersHolder): ConversationSendUseCase {
        val api = factory.get<RemoteApi>()
        val sessionStore = factory.get<SessionStore>()
        return ConversationSendUseCase(api, sessionStore)
    }
}
