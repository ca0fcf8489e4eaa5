/*
 * Lazy module that registers two provider singletons, each definition passing its lookup
 * parameters on.
 */
package app.di

import app.graphql.clients.DataSourceProvider
import app.graphql.clients.RepositoryProvider
import org.koin.dsl.module

/** Singleton definitions in the root scope. */
object SingletonModuleHolder {
    /**
     * Singles here are created on the first request and then reused.
     */
    val module = module(createdAtStart = false) {
        single<RepositoryProvider>  { ProviderFactory(it) }
        single<DataSourceProvider>  { ContextSingleton(it) }
    }
}
