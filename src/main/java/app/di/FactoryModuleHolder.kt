package app.di

import org.koin.dsl.module
import eu.cyrotix.upload.FileUploader
import eu.cyrotix.upload.SubscriptionManager2
import eu.cyrotix.upload.UserSessionLifecycle

object FactoryModuleHolder {
    val module = module(createdAtStart = false) {
        // Unlike the singles below, built anew on every lookup.
        factory<FileUploader>     { EngineFactory.instance() }

        single<SubscriptionManager2> { SingletonAggregateFactory.instance() }
        // Registered only as UserSessionLifecycle; UserStatusManager itself is not resolvable.
        single<UserSessionLifecycle>(definition = userStatusManagerDefinition)
    }
}
