/*
 * Builds Apollo GraphQL operation objects for one chat app without sending them: each method maps
 * its arguments onto the matching query, mutation or subscription constructor. The only shared
 * state is appId, which is passed into both sign-in variants; everything else comes from each
 * call's arguments. Notification toggling is split across ActiveMutation and InactiveMutation.
 * Sign-in uses JWT and credential forms of the same SignInMutation.
 */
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
 * The same appId goes into every SignInMutation built by this instance, whichever auth type is
 * chosen.
 */
internal class ConversationRequestFactory(private val appId: String) : ApolloRequestFactory {
    override fun widgetConfigQuery() = WidgetConfigQuery()
    override fun enableNotificationsMutation(conversationId: String, fcmToken: String) =
        EnableNotificationsMutation(conversationId, fcmToken)

    /**
     * The flag is always true here; disableNotifications returns InactiveMutation instead of
     * passing false.
     */
    override fun enableNotifications(conversationId: String) =
        ActiveMutation(conversationId, Input.fromNullable(true))

    override fun signUpMutation(instanceId: String, userId: String) =
        SignUpMutation(instanceId, userId)

    // The password input is left at its default.
    override fun signInMutation(
        instanceId: String,
        userId: String,
        conversationId: String,
        jwtToken: String
    ) =
        SignInMutation(instanceId, userId, AuthType.JWT, Input.fromNullable(jwtToken), appId = appId)

    // The JWT input is left at its default.
    override fun signInMutationWithToken(
        instanceId: String,
        userId: String,
        conversationId: String,
        password: String
    ) =
        SignInMutation(
            instanceId,
            userId,
            AuthType.CREDENTIALS,
            password = Input.fromNullable(password),
            appId = appId
        )

    override fun newMessageSubscription(conversationId: String) =
        NewMessageSubscription(conversationId)

    /**
     * ReadMutation and DeliveredMutation take the numeric value first and the conversation id
     * second, the reverse of this interface's parameter order.
     */
    override fun readMutation(conversationId: String, time: Long) =
        ReadMutation(time, conversationId)

    override fun messagesQuery(conversationId: String, latestTime: Long) =
        MessagesQuery(conversationId, latestTime)

    override fun disableNotifications(conversationId: String) =
        InactiveMutation(conversationId)

    override fun updateMessagePreviewMutation(conversationId: String, text: String) =
        UpdateMessagePreviewMutation(conversationId, text)

    override fun sendTextMutation(conversationId: String, text: String) =
        SendTextMutation(conversationId, text)

    override fun sendButtonMutation(conversationId: String, buttonId: String) =
        SendButtonMutation(conversationId, buttonId)

    override fun sendReferralMutation(conversationId: String, referralId: String) =
        SendReferralMutation(conversationId, referralId)

    override fun deliveredMutation(conversationId: String, maxEventId: Long) =
        DeliveredMutation(maxEventId, conversationId)

    override fun sendFileMutation(conversationId: String, fileId: String) =
        SendFileMutation(conversationId, fileId)

    /**
     * Maps each Metadata field onto the mutation by name. imageFileId is always Input.absent(), so
     * no image file id is supplied. Every other optional field goes through Input.fromNullable,
     * even when that field is null.
     */
    override fun metadataMutation(conversationId: String, metadata: Metadata): MetadataMutation {
        return MetadataMutation(
            conversationId = conversationId,
            firstName = Input.fromNullable(metadata.firstName),
            lastName = Input.fromNullable(metadata.lastName),
            name = Input.fromNullable(metadata.name),
            imageFileId = Input.absent(),
            locale = Input.fromNullable(metadata.locale),
            timeZone = Input.fromNullable(metadata.timeZone),
            phoneNumber = Input.fromNullable(metadata.phoneNumber),
            email = Input.fromNullable(metadata.email),
            customParams = Input.fromNullable(metadata.extraParams?.map {
                // Each extraParams entry becomes one CustomParamInput of its key and value, in the
                // map's iteration order. A null map yields a null list through ?., and an empty
                // map yields an empty list.
                CustomParamInput(it.key, it.value)
            })
        )
    }
}
