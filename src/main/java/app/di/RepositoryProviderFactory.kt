/*
 * Koin definition that produces a SessionStateUseCase backed by the session data repository, which
 * the scope resolves by type.
 */
package app.di

import app.wiring.SessionStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryProviderFactory : (Scope, ParametersHolder)-> SessionStateUseCase {

    override fun invoke(p1: Scope, p2: ParametersHolder): SessionStateUseCase {
        return SessionStateUseCase(
            sessionDataRepository = p1.get()
        )
    }
}
