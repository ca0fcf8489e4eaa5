package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.NoArgService

/** Factory definition that needs no dependencies. */
val noArgServiceDefinition: Scope.(ParametersHolder) -> NoArgService = { NoArgService() }
