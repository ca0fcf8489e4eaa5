/*
 * Koin module that registers ChatViewModel2 as a factory, so every injection gets a new instance.
 */
package app.di

import app.chat.ChatViewModel2
import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModuleHolder {
    val module: Module = module {
        factory<ChatViewModel2>(definition = ViewModelFactoryLambda)
    }
}
