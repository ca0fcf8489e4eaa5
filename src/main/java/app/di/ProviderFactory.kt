/*
 * Builds a StringResourceProvider from the Context registered in the calling Koin scope.
 */
package app.di

import android.content.Context
import app.chat.di.StringResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProviderFactory: Scope.( ParametersHolder ) -> StringResourceProvider = { StringResourceProvider(get<Context>()) }
