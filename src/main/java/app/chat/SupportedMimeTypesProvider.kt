package app.chat

import app.chat.ChatViewModel2.NavigationEvent.OpenAttachmentPickerEvent
import app.model.MimeType

class SupportedMimeTypesProvider(
    private val owner: ChatFragment
) : () -> Unit {

    override fun invoke() {
        // The picker is limited to JPEG, PNG, GIF, MP4 and PDF; add a MimeType here to allow more.
        val command = OpenAttachmentPickerEvent(
            mimeTypes = listOf(
                MimeType.IMAGE_JPEG,
                MimeType.IMAGE_PNG,
                MimeType.IMAGE_GIF,
                MimeType.VIDEO_MP4,
                MimeType.APPLICATION_PDF
            ).map { it.mimeType }
        )
        val navigation = owner.viewModel.mutableNavigation
        navigation.k(command)
    }

}
