package app.di

import chat.request.ConversationRequestFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ConversationRequestFactory with no dependencies; any values passed through parameters are
 * ignored.
 */
class FactoryServiceDefinition : Function2<Scope, ParametersHolder, ConversationRequestFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConversationRequestFactory {
        return ConversationRequestFactory()
    }

    companion object {
        val instance: FactoryServiceDefinition = FactoryServiceDefinition()
    }
}
