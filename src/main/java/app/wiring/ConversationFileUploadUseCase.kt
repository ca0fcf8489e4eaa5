/*
 * Holds the conversation API, the session store and the file helper for uploads, with no behavior
 * defined.
 */
package app.wiring

import app.repository.RemoteApi
import app.repository.SessionStore
import app.files.FileHelper

internal class ConversationFileUploadUseCase(
    val conversationRepository: RemoteApi,
    val sessionDataRepository: SessionStore,
    val fileHelper: FileHelper
)
