/*
 * Builds a ColorSchemeProvider from the Android Context registered in the calling Koin scope, and
 * ignores the call parameters.
 */
package app.di

import android.content.Context
import app.chat.di.ColorSchemeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextSingleton: Scope.( ParametersHolder ) -> ColorSchemeProvider = { ColorSchemeProvider(get<Context>()) }
