package app.chat2

import app.model.ContentUri
import app.model.Message2
import app.model.PaginatedMessages
import app.repository.sessionId
import app.session.MissingSessionException
import app.wiring.ConversationMessageProcessor
import app.wiring.FileDownloadUseCase
import app.wiring.FileHelperBinder
import app.wiring.FileHelperContainer
import app.wiring.FileHelperProvider
import app.wiring.InternetStatusUseCase
import app.wiring.SaveFileUseCase
import java.io.File
import kotlinx.coroutines.withContext

// The calls ChatProcessorImpl makes on its use cases, each through the helper the use case holds.

internal operator fun FileHelperContainer.invoke(contentUri: ContentUri) = fileHelper.getFileName(contentUri)

internal operator fun FileHelperBinder.invoke(contentUri: ContentUri) = fileHelper.getFileType(contentUri)

internal operator fun FileHelperProvider.invoke(contentUri: ContentUri) = fileHelper.getImageDimensions(contentUri)

internal operator fun FileDownloadUseCase.invoke(contentUri: ContentUri): File = fileHelper.copyToTempFile(contentUri)

internal operator fun SaveFileUseCase.invoke(file: File) = fileHelper.deleteFile(file)

internal fun InternetStatusUseCase.isConnected() = internetConnectionStatusChecker.isConnected

/**
 * One page of the conversation history from [offset]; the captions of the buttons it shows are
 * kept for the button messages the user sends later.
 */
internal suspend operator fun ConversationMessageProcessor.invoke(offset: Long): PaginatedMessages {
    val sessionId = sessionDataRepository.sessionId() ?: throw MissingSessionException()
    val page = withContext(dispatchersProvider.io()) { conversationRepository.getPendingItem(sessionId, offset) }
    page.messages.filterIsInstance<Message2.PersistentButtonsMessage>().forEach { saveButtonCaptions(it.buttons) }
    return page
}
