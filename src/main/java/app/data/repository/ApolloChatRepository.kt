/*
 * Implements RemoteApi over GraphQL by having apolloRequestFactory build each request and running
 * it on the client that apolloClientProvider returns. Most calls run inside withContext on the IO
 * dispatcher and discard the mutation result. Reads cast the raw response to the generated Data
 * type and pass it to apolloObjectsMapper. observeNotices wraps the subscription stream in
 * ResponseFlow, then in ConversationFlow, which maps each item and drops the ones the mapper
 * cannot convert. uploadFile needs a REST upload first, because its mutation only carries the
 * fileId that the upload returns.
 */
package app.data.repository

import app.chat.network.FileRestService
import app.files.api.SendFileRestResponse
import app.graphql.clients.ApolloClientProvider
import app.graphql.mapping.ApolloObjectsMapper
import app.model.Message2
import app.model.Metadata
import app.model.MimeType
import app.model.PaginatedMessages
import app.model.UploadedFileData
import app.repository.RemoteApi
import chat.request.ApolloRequestFactory
import com.apollographql.apollo.coroutines.toFlow
import app.dispatchers.DispatchersProvider
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import unnamed.MessagesQuery
import unnamed.NewMessageSubscription
import unnamed.SendFileMutation

/**
 * The repository keeps no mutable state of its own, and every method asks the provider for the
 * client again, so each call uses whatever client the provider returns at that moment.
 */
internal class ApolloChatRepository(
    private val apolloClientProvider: ApolloClientProvider,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val fileRestService: FileRestService,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatchersProvider
) : RemoteApi {

    /**
     * The conversation and referral ids go to sendReferralMutation, and nothing from the
     * mutation's response is returned to the caller.
     */
    override suspend fun cancelRental(conversationId: String, referralId: String) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.sendReferralMutation(conversationId, referralId)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    /**
     * The subscription is built and subscribe is called on the caller's thread as soon as this
     * runs, while flowOn only moves collection of the upstream flows onto the IO dispatcher.
     */
    override fun observeNotices(conversationId: String): Flow<Message2> {
        val subscription = apolloRequestFactory.newMessageSubscription(conversationId)
        val subscriptionFlow =
            ResponseFlow(apolloClientProvider.getApolloClient().subscribe(subscription).toFlow())
        return ConversationFlow(subscriptionFlow, this)
            .flowOn(dispatchersProvider.io())
    }

    /**
     * Each collect wraps the downstream collector in a fresh MessageCollector, so every collection
     * maps its own stream of subscription data.
     */
    private class ConversationFlow(
        private val flow: Flow<NewMessageSubscription.Data>,
        private val repository: ApolloChatRepository
    ) : Flow<Message2> {

        override suspend fun collect(collector: FlowCollector<Message2>) {
            flow.collect(MessageCollector(collector, repository))
        }


        /**
         * As a class nested in ApolloChatRepository, MessageCollector can read the repository's
         * private apolloObjectsMapper through the reference it is given.
         */
        private class MessageCollector(
            private val collector: FlowCollector<Message2>,
            private val repository: ApolloChatRepository
        ) : FlowCollector<NewMessageSubscription.Data> {

            // Messages the mapper cannot convert are skipped
            override suspend fun emit(value: NewMessageSubscription.Data) {
                repository.apolloObjectsMapper.mapNewMessage(value)?.also {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * The offset is passed unchanged to messagesQuery, and a response that is not
     * MessagesQuery.Data throws ClassCastException before any mapping happens.
     */
    override suspend fun getPendingItem(conversationId: String, offset: Long): PaginatedMessages =
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.messagesQuery(conversationId, offset)
            val prefetchApolloResponse =
                apolloClientProvider.getApolloClient().executeQuery(query) as MessagesQuery.Data
            prefetchApolloResponse.run(apolloObjectsMapper::mapMessages)
        }

    /**
     * The status string goes to enableNotificationsMutation, which is a different request from the
     * enable and disable pair used by setNotificationsEnabled.
     */
    override suspend fun updateStatus(conversationId: String, status: String) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.enableNotificationsMutation(conversationId, status)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    /**
     * The conversation id and time are handed to readMutation, and the result is discarded.
     */
    override suspend fun setDeadline(conversationId: String, time: Long) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.readMutation(conversationId, time)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    /**
     * The text goes to updateMessagePreviewMutation.
     */
    override suspend fun confirmPayment(conversationId: String, text: String) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.updateMessagePreviewMutation(conversationId, text)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    override suspend fun uploadFile(conversationId: String, token: String, file: File, fileName: String, mimeType: MimeType): UploadedFileData =
        withContext(dispatchersProvider.io()) {
            // The file bytes go over REST first, because the mutation only carries the returned
            // fileId. A response that is not a SendFileRestResponse throws ClassCastException before
            // any mutation is sent.
            val sendFileResponse = fileRestService.uploadFile(conversationId, token, file, mimeType, fileName) as SendFileRestResponse
            // The mutation's response must be SendFileMutation.Data, and mapSendFile turns it into
            // the UploadedFileData that is returned.
            val query = apolloRequestFactory.sendFileMutation(conversationId, sendFileResponse.fileId)
            (apolloClientProvider.getApolloClient().executeMutation(query) as SendFileMutation.Data)
                .run(apolloObjectsMapper::mapSendFile)
        }

    /**
     * The time value is passed to deliveredMutation without any conversion.
     */
    override suspend fun scheduleTask(conversationId: String, time: Long) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.deliveredMutation(conversationId, time)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    override suspend fun resetPassword(conversationId: String, text: String) {
        // The dispatcher is looked up but the mutation runs in the caller's context
        dispatchersProvider.io()
        // The text is sent through sendTextMutation, and the result is discarded.
        val query = apolloRequestFactory.sendTextMutation(conversationId, text)
        apolloClientProvider.getApolloClient().executeMutation(query)
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean, conversationId: String) {
        withContext(dispatchersProvider.io()) {
            // For example, enabled = true builds enableNotifications(conversationId), and false
            // builds disableNotifications(conversationId), which takes no status argument.
            val query = if (enabled)
                apolloRequestFactory.enableNotifications(conversationId)
            else
                apolloRequestFactory.disableNotifications(conversationId)

            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    /**
     * The Metadata object is handed whole to metadataMutation.
     */
    override suspend fun updateSettings(conversationId: String, metadata: Metadata) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.metadataMutation(conversationId, metadata)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }

    /**
     * The button id goes to sendButtonMutation, and nothing from the response is returned.
     */
    override suspend fun revokeToken(conversationId: String, buttonId: String) {
        withContext(dispatchersProvider.io()) {
            val query = apolloRequestFactory.sendButtonMutation(conversationId, buttonId)
            apolloClientProvider.getApolloClient().executeMutation(query)
        }
    }
}
