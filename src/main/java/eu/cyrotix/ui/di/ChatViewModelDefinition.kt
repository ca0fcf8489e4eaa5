/*
 * Assembles a ChatViewModel from four dependencies resolved by type in the Koin scope: the login,
 * profiles and chat repositories plus the navigation dispatcher.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.help.chat.ChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChatViewModelDefinition : (Scope, ParametersHolder) -> ChatViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ChatViewModel(
        loginRepository = scope.get(),
        profilesRepository = scope.get(),
        chatRepository = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
