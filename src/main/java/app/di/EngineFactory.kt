/*
 * Builds a DownloadRepositoryImpl from five dependencies resolved in the Koin scope.
 */
package app.di

import android.content.Context
import app.dispatchers.DispatchersProvider
import app.download.DownloadRepositoryImpl
import app.network.InternetConnectionStatusChecker
import app.network.NetworkSource
import app.strings.StringsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get is typed explicitly, so if the constructor's parameters are reordered, this argument
 * order must change with them.
 */
val EngineFactory: Scope.( ParametersHolder ) -> DownloadRepositoryImpl = { DownloadRepositoryImpl(get<Context>(), get<NetworkSource>(), get<StringsProvider>(), get<InternetConnectionStatusChecker>(), get<DispatchersProvider>()) }
