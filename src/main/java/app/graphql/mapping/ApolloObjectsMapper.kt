/*
 * Declares one mapping per chat GraphQL operation. Each turns Apollo's generated data for
 * messages, sign-in, sign-up, widget config or file upload into a domain object.
 */
package app.graphql.mapping

import app.model.Credentials
import app.model.Message2
import app.model.PaginatedMessages
import app.model.UploadedFileData
import app.model.WidgetConfig
import unnamed.MessagesQuery
import unnamed.NewMessageSubscription
import unnamed.SendFileMutation
import unnamed.SignInMutation
import unnamed.SignUpMutation
import unnamed.WidgetConfigQuery

/**
 * Maps the data of the chat GraphQL operations to the domain model.
 */
interface ApolloObjectsMapper {
    /**
     * This is the only nullable result here, so a subscription event may map to no message.
     */
    fun mapNewMessage(data: NewMessageSubscription.Data): Message2?
    fun mapToken(data: SignInMutation.SignInData): String
    fun mapMessages(data: MessagesQuery.Data): PaginatedMessages
    fun mapCredentials(data: SignUpMutation.MutationData): Credentials
    fun mapWidgetConfig(data: WidgetConfigQuery.WidgetConfigData): WidgetConfig
    fun mapSendFile(data: SendFileMutation.Data): UploadedFileData
}
