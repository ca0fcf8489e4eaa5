/*
 * Koin definition lambda creating a LoggerImpl with no injected dependencies.
 */
package app.di

import app.logging.LoggerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionThree {
    val instance: Scope.(ParametersHolder) -> LoggerImpl = {
        LoggerImpl()
    }
}
