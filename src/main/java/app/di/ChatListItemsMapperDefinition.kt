/*
 * Builds a ChatListItemsMapper for Koin, resolving its single dependency from the calling scope.
 */
package app.di

import chat.items.ChatListItemsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val chatListItemsMapperDefinition: Scope.(ParametersHolder) -> ChatListItemsMapper = {
    ChatListItemsMapper(get())
}
