/*
 * Builds a SessionConversationHolder from a SessionStore and a RemoteApi resolved in the Koin
 * scope, passed in that order.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.SessionConversationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleDepPairFactory: Scope.( ParametersHolder ) -> SessionConversationHolder = { SessionConversationHolder(get<SessionStore>(), get<RemoteApi>()) }
