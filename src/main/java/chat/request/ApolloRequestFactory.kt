/*
 * Declares one factory method per chat GraphQL operation. Each method takes the values its
 * operation needs, mostly a conversation id, and returns the generated query, mutation or
 * subscription object for a client to run.
 */
package chat.request

import app.model.Metadata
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
 * Builds the chat GraphQL operations.
 */
interface ApolloRequestFactory {
    fun widgetConfigQuery(): WidgetConfigQuery
    /**
     * Takes the push token along with the conversation id. enableNotifications and
     * disableNotifications take only the conversation id and return their own mutation types.
     */
    fun enableNotificationsMutation(conversationId: String, fcmToken: String): EnableNotificationsMutation
    fun enableNotifications(conversationId: String): ActiveMutation
    fun disableNotifications(conversationId: String): InactiveMutation
    /**
     * Sign-up takes an instance id and a user id but, unlike sign-in, no conversation id.
     */
    fun signUpMutation(instanceId: String, userId: String): SignUpMutation
    /**
     * Both sign-in variants return SignInMutation; they differ only in the fourth argument, named
     * jwtToken here and password below.
     */
    fun signInMutation(instanceId: String, userId: String, conversationId: String, jwtToken: String): SignInMutation
    fun signInMutationWithToken(instanceId: String, userId: String, conversationId: String, password: String): SignInMutation
    fun newMessageSubscription(conversationId: String): NewMessageSubscription
    fun readMutation(conversationId: String, time: Long): ReadMutation
    /**
     * Takes the highest event id as a Long, while readMutation takes a time.
     */
    fun deliveredMutation(conversationId: String, maxEventId: Long): DeliveredMutation
    fun messagesQuery(conversationId: String, latestTime: Long): MessagesQuery
    fun updateMessagePreviewMutation(conversationId: String, text: String): UpdateMessagePreviewMutation
    fun sendTextMutation(conversationId: String, text: String): SendTextMutation
    fun sendButtonMutation(conversationId: String, buttonId: String): SendButtonMutation
    fun sendReferralMutation(conversationId: String, referralId: String): SendReferralMutation
    fun sendFileMutation(conversationId: String, fileId: String): SendFileMutation
    /**
     * Sends the app's Metadata model for the given conversation.
     */
    fun metadataMutation(conversationId: String, metadata: Metadata): MetadataMutation
}
