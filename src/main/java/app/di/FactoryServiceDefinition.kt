/*
 * Koin definition producing a ConversationRequestFactory configured from an Android string
 * resource.
 */
package app.di

import android.content.Context
import chat.request.ConversationRequestFactory
import eu.cyrotix.ui.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ConversationRequestFactory with the chat_app_id setting; any values passed through
 * parameters are ignored.
 */
internal class FactoryServiceDefinition : Function2<Scope, ParametersHolder, ConversationRequestFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConversationRequestFactory {
        // Needs an Android Context bound in the scope; the string is read once at creation, so the
        // built factory keeps that value even if resources later change.
        return ConversationRequestFactory(scope.get<Context>().getString(R.string.chat_app_id))
    }

    companion object {
        val instance: FactoryServiceDefinition = FactoryServiceDefinition()
    }
}
