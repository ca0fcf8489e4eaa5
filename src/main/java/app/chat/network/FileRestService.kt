package app.chat.network

import app.files.api.SendFileRestResponse
import app.model.MimeType
import java.io.File

/**
 * Uploads a file of a conversation to the chat REST service.
 */
interface FileRestService {
    suspend fun uploadFile(conversationId: String, instanceId: String, file: File, mimeType: MimeType, fileName: String): SendFileRestResponse
}
