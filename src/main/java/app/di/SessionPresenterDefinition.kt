/*
 * Koin definition that creates a SetUserStatusUseCase from the RemoteApi and SessionStore resolved
 * in the calling scope.
 */
package app.di

import app.wiring.SetUserStatusUseCase
import app.repository.RemoteApi
import app.repository.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SessionPresenterDefinition : Function2<Scope, ParametersHolder, SetUserStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetUserStatusUseCase {
        // Parameters are ignored, and a fresh use case is built each time this function is
        // invoked.
        return SetUserStatusUseCase(scope.get<RemoteApi>(), scope.get<SessionStore>())
    }

    companion object {
        val instance: SessionPresenterDefinition = SessionPresenterDefinition()
    }
}
