/*
 * Builds a SessionConversationUseCase from the Koin scope by resolving a SessionStore and a
 * RemoteApi, and ignores the call parameters.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.SessionConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CacheFactory2: Scope.( ParametersHolder ) -> SessionConversationUseCase = { SessionConversationUseCase(get<SessionStore>(), get<RemoteApi>()) }
