package chat.request

import app.graphql.model.AuthType
import app.graphql.model.CustomParamInput
import app.model.Metadata
import com.apollographql.apollo.api.Input
import unnamed.ActiveMutation
import unnamed.DeliveredMutation
import unnamed.EnableNotificationsMutation
import unnamed.InactiveMutation
import unnamed.MessagesQuery
import unnamed.MetadataMutation
import unnamed.NewMessageSubscription
import unnamed.ReadMutation
import unnamed.SendButtonMutation
import unnamed.SendFileMutation
import unnamed.SendReferralMutation
import unnamed.SendTextMutation
import unnamed.SignInMutation
import unnamed.SignUpMutation
import unnamed.UpdateMessagePreviewMutation
import unnamed.WidgetConfigQuery

/**
 * Each method only builds a generated operation object and sends nothing. Callers pick the
 * operation by method name, so changing which operation a method returns changes what gets sent.
 */
internal class ConversationRequestFactory : ApolloRequestFactory {
    override fun createEmptyRequest() = WidgetConfigQuery()
    override fun createPushTokenRequest(conversationId: String, fcmToken: String) =
        EnableNotificationsMutation(conversationId, fcmToken)

    /**
     * The flag is always true here; createDeleteRequest returns InactiveMutation instead of
     * passing false.
     */
    override fun createSubscribeRequest(conversationId: String) =
        ActiveMutation(conversationId, Input.b(true))

    override fun createUserRequest(instanceId: String, userId: String) =
        SignUpMutation(instanceId, userId)

    // The password input is left at its default.
    override fun createJwtAuthRequest(
        instanceId: String,
        userId: String,
        conversationId: String,
        jwtToken: String
    ) =
        SignInMutation(instanceId, userId, AuthType.JWT, Input.b(jwtToken))

    // The JWT input is left at its default.
    override fun createCredentialsAuthRequest(
        instanceId: String,
        userId: String,
        conversationId: String,
        password: String
    ) =
        SignInMutation(
            instanceId,
            userId,
            AuthType.CREDENTIALS,
            password = Input.b(password)
        )

    override fun createReadRequest(conversationId: String) =
        NewMessageSubscription(conversationId)

    /**
     * ReadMutation and DeliveredMutation take the time or event id first and the conversation id
     * second, unlike the other operations. Swapping the arguments still compiles only if the types
     * match, so keep this order.
     */
    override fun createMessageStatusRequest(conversationId: String, time: Long) =
        ReadMutation(time, conversationId)

    override fun createHistoryRequest(conversationId: String, latestTime: Long) =
        MessagesQuery(conversationId, latestTime)

    override fun createDeleteRequest(conversationId: String) =
        InactiveMutation(conversationId)

    override fun createTextMessageRequest(conversationId: String, text: String) =
        UpdateMessagePreviewMutation(conversationId, text)

    override fun createEditMessageRequest(conversationId: String, text: String) =
        SendTextMutation(conversationId, text)

    override fun createButtonClickRequest(conversationId: String, buttonId: String) =
        SendButtonMutation(conversationId, buttonId)

    override fun createReferralRequest(conversationId: String, referralId: String) =
        SendReferralMutation(conversationId, referralId)

    override fun createLoadMoreRequest(conversationId: String, maxEventId: Long) =
        DeliveredMutation(maxEventId, conversationId)

    override fun createFileRequest(conversationId: String, fileId: String) =
        SendFileMutation(conversationId, fileId)

    /**
     * profilePhoto is always sent as absent, so this mutation never sets it. Every other field is
     * wrapped even when the metadata value is null.
     */
    override fun createMessage(conversationId: String, metadata: Metadata): MetadataMutation {
        return MetadataMutation(
            id = conversationId,
            firstName = Input.b(metadata.firstName),
            lastName = Input.b(metadata.lastName),
            name = Input.b(metadata.name),
            profilePhoto = Input.absent(),
            locale = Input.b(metadata.locale),
            timeZone = Input.b(metadata.timeZone),
            phoneNumber = Input.b(metadata.phoneNumber),
            email = Input.b(metadata.email),
            customParams = Input.b(metadata.extraParams?.map {
                // One CustomParamInput per entry, in the map's iteration order. A null extraParams
                // stays null rather than becoming an empty list. An empty map gives an empty list.
                CustomParamInput(it.key, it.value)
            })
        )
    }
}
