/*
 * Builds a ConversationCloseUseCase from the Koin scope and passes RemoteApi before SessionStore,
 * the reverse of the session use-case factories.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationCloseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HolderFactory: Scope.( ParametersHolder ) -> ConversationCloseUseCase = { ConversationCloseUseCase(get<RemoteApi>(), get<SessionStore>()) }
