/*
 * Koin module that holds one NotificationBus singleton, registered only under the ErrorEventSource
 * type.
 */
package app.di

import app.events.ErrorEventSource
import app.events.NotificationBus
import org.koin.dsl.module

object StorageModule {
    val storageModule =
        module {
            single<ErrorEventSource> {
                NotificationBus()
            }
        }
}
