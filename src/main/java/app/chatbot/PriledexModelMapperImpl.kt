package app.chatbot

import ai.priledex.PriledexAuthenticationType
import ai.priledex.PriledexConfiguration
import ai.priledex.PriledexMetadata
import app.config.ConfigurationFactory
import app.model.AuthToken
import app.model.Configuration
import app.model.Metadata

class PriledexModelMapperImpl(private val configurationFactory: ConfigurationFactory) : SdkService {
    override fun mapMetadata(priledexMetadata: PriledexMetadata): Metadata = Metadata(
            firstName = priledexMetadata.a,
            lastName = priledexMetadata.b,
            name = priledexMetadata.c,
            locale = priledexMetadata.d,
            timeZone = priledexMetadata.e,
            phoneNumber = priledexMetadata.f,
            email = priledexMetadata.g,
            extraParams = priledexMetadata.h
    )

    /**
     * A missing referral defaults to "START" and a missing host to "api-chat.chatbotize.com".
     */
    override fun mapConfiguration(priledexConfiguration: PriledexConfiguration): Configuration = Configuration(
            instanceId = priledexConfiguration.a,
            conversationInitReferral = priledexConfiguration.b ?: "START",
            authToken = when (val particularAuthType = priledexConfiguration.c) {
                is PriledexAuthenticationType.JwtToken -> AuthToken.JwtToken(null, null, null)
                // This when is an expression, so it must cover every authentication type; a new
                // type needs its own branch.
                PriledexAuthenticationType.Anonymous -> AuthToken.Anonymous
            },
            chatHost = priledexConfiguration.d ?: "api-chat.chatbotize.com"
    )
}
