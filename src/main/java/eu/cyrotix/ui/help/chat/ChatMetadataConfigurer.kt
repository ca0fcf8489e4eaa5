/*
 * Works as a function on a Priledex metadata builder. It maps ChatMetadata onto the builder's
 * fields, with secondName going to lastName and phone going to phoneNumber.
 */
package eu.cyrotix.ui.help.chat

import ai.priledex.PriledexMetadata
import eu.cyrotix.domain.models.ChatMetadata

// Copies the chat metadata into a Priledex metadata builder.
class ChatMetadataConfigurer(private val metadata: ChatMetadata) : (PriledexMetadata.Builder) -> Unit {
    override fun invoke(builder: PriledexMetadata.Builder) {
        builder.run {
            firstName = metadata.firstName
            lastName = metadata.secondName
            locale = metadata.locale
            phoneNumber = metadata.phone
            email = metadata.email
        }
    }
}
