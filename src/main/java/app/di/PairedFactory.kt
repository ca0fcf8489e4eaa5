/*
 * Builds a SessionConversationSyncUseCase from a SessionStore and a RemoteApi resolved in the Koin
 * scope, and leaves the parameters unused.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.SessionConversationSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PairedFactory: Scope.( ParametersHolder ) -> SessionConversationSyncUseCase = { SessionConversationSyncUseCase(get<SessionStore>(), get<RemoteApi>()) }
