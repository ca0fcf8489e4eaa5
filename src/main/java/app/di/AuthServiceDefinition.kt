/*
 * Stateless Koin definition that builds a new MessageStyler from the calling scope's
 * ColorsProvider.
 */
package app.di

import app.providers.ColorsProvider
import chat.message.view.MessageStyler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthServiceDefinition : Function2<Scope, ParametersHolder, MessageStyler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageStyler {
        // Koin throws here if no ColorsProvider can be resolved in the scope.
        return MessageStyler(scope.get<ColorsProvider>())
    }

    companion object {
        val instance: AuthServiceDefinition = AuthServiceDefinition()
    }
}
