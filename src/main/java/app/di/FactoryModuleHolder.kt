/*
 * Lazy Koin module that gives a fresh FileUploader on each lookup and two singletons that are
 * shared after their first creation.
 */
package app.di

import org.koin.dsl.module
import eu.cyrotix.upload.FileUploader
import app.download.SubscriptionManager2
import app.download.UserSessionLifecycle

object FactoryModuleHolder {
    val module = module(createdAtStart = false) {
        factory<FileUploader>     { EngineFactory(it) }

        single<SubscriptionManager2> { SingletonAggregateFactory(it) }
        // Looked up as UserSessionLifecycle and built by userStatusManagerDefinition.
        single<UserSessionLifecycle>(definition = userStatusManagerDefinition)
    }
}
