/*
 * Converts the chat SDK's metadata and configuration objects into the app's own Metadata and
 * Configuration models. mapMetadata is a straight field copy, while mapConfiguration also fills in
 * defaults and translates the SDK's authentication type into the app's AuthToken. The chatUrls
 * dependency is read only when the SDK configuration has no chat host.
 */
package app.chatbot

import ai.priledex.PriledexAuthenticationType
import ai.priledex.PriledexConfiguration
import ai.priledex.PriledexMetadata
import app.config.ConfigurationFactory
import app.chat.endpoints.ErrorMapper
import app.model.AuthToken
import app.model.Configuration
import app.model.Metadata

class PriledexModelMapperImpl(private val configurationFactory: ConfigurationFactory, private val chatUrls: ErrorMapper) : SdkService {
    /**
     * Copies all eight fields across unchanged, so whatever the SDK object holds, including empty
     * values, reaches Metadata as is.
     */
    override fun mapMetadata(priledexMetadata: PriledexMetadata): Metadata = Metadata(
            firstName = priledexMetadata.firstName,
            lastName = priledexMetadata.lastName,
            name = priledexMetadata.name,
            locale = priledexMetadata.locale,
            timeZone = priledexMetadata.timeZone,
            phoneNumber = priledexMetadata.phoneNumber,
            email = priledexMetadata.email,
            extraParams = priledexMetadata.extraParams
    )

    /**
     * A missing referral defaults to "START" and a missing host to the default host of the settings.
     */
    override fun mapConfiguration(priledexConfiguration: PriledexConfiguration): Configuration = Configuration(
            instanceId = priledexConfiguration.instanceId,
            conversationInitReferral = priledexConfiguration.conversationInitReferral ?: "START",
            authenticationType = when (val particularAuthType = priledexConfiguration.authenticationType) {
                is PriledexAuthenticationType.JwtToken -> AuthToken.JwtToken(particularAuthType.userId, particularAuthType.conversationId, particularAuthType.token)
                // Anonymous is matched as a single value rather than by type. The JwtToken branch
                // passes user id, conversation id and token positionally, so their order must
                // match the AuthToken.JwtToken constructor.
                PriledexAuthenticationType.Anonymous -> AuthToken.Anonymous
            },
            chatHost = priledexConfiguration.chatHost ?: chatUrls.defaultHost()
    )
}
