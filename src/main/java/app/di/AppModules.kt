/*
 * Koin module with three factory bindings, so each request for one of these types creates a new
 * instance instead of reusing one.
 */
package app.di

import app.chatbot.SdkService
import app.graphql.mapping.ApolloObjectsMapper
import app.graphql.mapping.GraphqlDataMapper
import chat.items.ChatItemsMapper
import org.koin.dsl.module

object AppModules {

    val appModule = module {

        factory<ChatItemsMapper> (
            definition = chatListItemsMapperDefinition
        )
        
        factory <SdkService> (
            definition = chatbotModelMapperDefinition
        )

        factory<ApolloObjectsMapper> {
            // Requests for ApolloObjectsMapper are served by a GraphqlDataMapper.
            GraphqlDataMapper(sessionDataRepository = get())
        }
    }
}
