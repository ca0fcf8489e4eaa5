/*
 * Koin definition that builds ColorsConfigurationRepositoryImpl with one dependency taken from the
 * resolving scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.ColorsConfigurationRepositoryImpl

val colorsConfigurationRepositoryDefinition: Scope.(ParametersHolder) -> ColorsConfigurationRepositoryImpl = {
    ColorsConfigurationRepositoryImpl(get())
}
