/*
 * Loads one page of pending messages for the stored device id and records every button caption in
 * the page. It then gives button messages their stored captions. The storing pass runs before the
 * lookup pass, so lookups happen after this page's captions are put.
 */
package app.wiring

import app.session.MissingSessionException
import app.model.Message2
import app.model.PaginatedMessages

class LoadConversationMessages(
    private val processor: ConversationMessageProcessor,
    private val sinceMillis: Long,
) {
    suspend fun load(): PaginatedMessages {
        val sessionId =
            processor.sessionDataRepository.getDeviceId() ?: throw MissingSessionException()

        val paginated = processor.conversationRepository.getPendingItem(sessionId, sinceMillis)

        // Store the captions of all buttons carried by the loaded messages.
        paginated.messages.forEach {
            // Quick buttons are stored by id directly. Carousel buttons from all elements are
            // merged into one list for saveButtonCaptions.
            when (it) {
                is Message2.QuickButtonsMessage -> it.buttons.forEach { button ->
                    processor.buttonCaptionRepository.putValue(button.id, button.caption)
                }

                is Message2.VideoMessage -> processor.saveButtonCaptions(it.buttons)
                is Message2.ImageMessage -> processor.saveButtonCaptions(it.buttons)
                is Message2.PersistentButtonsMessage -> processor.saveButtonCaptions(it.buttons)
                is Message2.CarouselMessage -> processor.saveButtonCaptions(
                    it.elements.map { element -> element.buttons }.flatten()
                )

                else -> {}
            }
        }

        // Button messages get the stored caption of the button they refer to.
        val messages = paginated.messages.map {
            when (it) {
                is Message2.ButtonMessage -> {
                    val caption = processor.buttonCaptionRepository.getValue(it.buttonId)
                    // Without a stored caption, the message is kept unchanged. Otherwise a copy
                    // carries the stored caption.
                    caption?.let { caption -> it.copy(caption = caption) } ?: it
                }

                else -> it
            }
        }

        // nextOffset passes through unchanged for requesting the following page.
        return PaginatedMessages(messages, paginated.nextOffset)
    }
}
