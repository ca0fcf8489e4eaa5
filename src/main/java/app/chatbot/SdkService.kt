package app.chatbot

import ai.priledex.PriledexConfiguration
import ai.priledex.PriledexMetadata
import app.model.Configuration
import app.model.Metadata

/**
 * Maps the SDK's public configuration and metadata to the chat's own models
 * (PriledexModelMapperImpl).
 */
interface SdkService {
    fun mapMetadata(priledexMetadata: PriledexMetadata): Metadata
    fun mapConfiguration(priledexConfiguration: PriledexConfiguration): Configuration
}
