/*
 * Koin definition that builds a fresh ConversationReadUseCase from the RemoteApi and SessionStore
 * found in the resolving scope, ignoring any passed parameters.
 */
package app.di

import app.repository.RemoteApi
import app.repository.SessionStore

import app.wiring.ConversationReadUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComposedFactoryLambda : Function2<Scope, ParametersHolder, ConversationReadUseCase> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ConversationReadUseCase = ConversationReadUseCase(p1.get(RemoteApi::class, null, null), p1.get(SessionStore::class, null, null))
}
