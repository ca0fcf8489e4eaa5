/*
 * Builds a ConversationMessageProcessor from a SessionStore, a RemoteApi, a PreferenceStore and a
 * DispatchersProvider resolved in the Koin scope.
 */
package app.di

import app.dispatchers.DispatchersProvider
import app.repository.PreferenceStore
import app.repository.RemoteApi
import app.repository.SessionStore
import app.wiring.ConversationMessageProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call parameters are ignored, and every argument comes from the scope.
 */
val TripleFactory: Scope.( ParametersHolder ) -> ConversationMessageProcessor = { ConversationMessageProcessor(get<SessionStore>(), get<RemoteApi>(), get<PreferenceStore>(), get<DispatchersProvider>()) }
