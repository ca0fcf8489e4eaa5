/*
 * Builds a WidgetConfigHolder around the ConfigProvider resolved from the calling Koin scope.
 */
package app.di

import app.repository.ConfigProvider
import app.wiring.WidgetConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleWrapFactory: Scope.( ParametersHolder ) -> WidgetConfigHolder = { WidgetConfigHolder(get<ConfigProvider>()) }
