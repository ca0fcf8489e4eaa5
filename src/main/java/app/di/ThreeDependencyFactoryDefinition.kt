package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.SessionRepositoryImpl

/** Factory definition resolving three dependencies from the scope. */
val sessionRepositoryDefinition: Scope.(ParametersHolder) -> SessionRepositoryImpl = {
    SessionRepositoryImpl(get(), get(), get())
}
