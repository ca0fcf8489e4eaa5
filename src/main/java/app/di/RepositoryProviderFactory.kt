package app.di

import app.wiring.SessionStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryProviderFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // sessionStore comes from p1, and p2 is unused.
        return SessionStateUseCase(
            sessionStore = p1.get()
        )
    }
}
