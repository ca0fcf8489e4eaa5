/*
 * Posts an OpenAttachmentPickerEvent on the view model's navigation that lists the accepted types
 * as raw MIME strings.
 */
package app.chat

import app.chat.ChatViewModel2.ChatEvent.OpenAttachmentPickerEvent
import app.model.MimeType

internal class SupportedMimeTypesProvider(
    private val owner: ChatFragment
) : () -> Unit {

    override fun invoke() {
        // Five types, in this order: JPEG, PNG and GIF images, MP4 video and PDF. Each is
        // converted to its mimeType string.
        val command = OpenAttachmentPickerEvent(
            rawMimeTypes = listOf(
                MimeType.IMAGE_JPEG,
                MimeType.IMAGE_PNG,
                MimeType.IMAGE_GIF,
                MimeType.VIDEO_MP4,
                MimeType.APPLICATION_PDF
            ).map { it.mimeType }
        )
        val navigation = owner.viewModel.navigation
        navigation.postValue(command)
    }

}
