/*
 * Koin module that creates a new ChatProcessor or MessagesDataSource on every request.
 */
package app.di

import app.chat.processor.ChatProcessor
import app.chat2.ChatProcessorImpl
import app.data.MessagesDataSource as DataSourceA
import app.messages.MessageStore
import org.koin.dsl.module

val dependencyModule = module {
    // Each untyped get() takes its type from the matching ChatProcessorImpl constructor parameter.
    factory<ChatProcessor> { ChatProcessorImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<DataSourceA> { MessageStore() }
}
