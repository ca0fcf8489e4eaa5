/*
 * Koin definition that creates the aliased ChatbotModelMapperImpl.
 */
package app.di

import app.chatbot.PriledexModelMapperImpl as ChatbotModelMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() resolves one constructor argument from the scope by that parameter's type.
 */
val chatbotModelMapperDefinition: Scope.(ParametersHolder) -> ChatbotModelMapperImpl = {
    ChatbotModelMapperImpl(get(), get())
}
