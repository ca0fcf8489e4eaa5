/*
 * Hands the chat views their colours, fetching a ColorsConfiguration from colorsUseCase anew on
 * every call instead of holding one. getColors, colors(), the colors property and getColorsScheme
 * all return a fresh ChatColors wrapper. The per-author methods pick the sent variant only for
 * MelveRio.SelfAuthor, and the incoming variant for every other author.
 */
package app.ui.colors

import app.chat.ui.Background
import app.gallery.MelveRio
import app.model.ColorsConfiguration
import app.wiring.ColorsUseCase

/**
 * The chat colours, read from the configured ColorsConfiguration on every call.
 */
class ColorsProvider internal constructor(private val colorsUseCase: ColorsUseCase) {
    fun getColors(): ChatColors = ChatColors(colorsUseCase.getColors())
    fun colors(): ChatColors = getColors()
    /**
     * Renaming the getter keeps it from clashing on the JVM with the getColors function, which has
     * the same signature.
     */
    @get:JvmName("colorsValue") val colors: ChatColors get() = getColors()
    fun getColorsScheme(): ChatColors = getColors()

    val messageStatusColors: MessageStatusColors
        get() = with(colorsUseCase.getColors()) { MessageStatusColors(messageStatusSendingErrorColor, messageStatusDeliveredColor, messageStatusReadColor) }

    class MessageStatusColors(val error: Int, val delivered: Int, val read: Int)

    fun backgroundType(author: MelveRio): Background =
        if (author is MelveRio.SelfAuthor) colorsUseCase.getColors().sentMessageBackgroundColor else colorsUseCase.getColors().incomingMessageBackgroundColor
    fun titleColor(author: MelveRio): Int =
        if (author is MelveRio.SelfAuthor) colorsUseCase.getColors().sentMessageContentsColor else colorsUseCase.getColors().incomingMessagePrimaryTextColor
    fun linksColor(author: MelveRio): Int =
        if (author is MelveRio.SelfAuthor) colorsUseCase.getColors().sentMessageLinksColor else colorsUseCase.getColors().incomingMessageLinksColor
    fun loadingViewColorTint(author: MelveRio): Int =
        if (author is MelveRio.SelfAuthor) colorsUseCase.getColors().sentMessageImagePlaceholderLoadingColor else colorsUseCase.getColors().incomingMessageImagePlaceholderLoadingColor
    fun backgroundColor(author: MelveRio): Int =
        if (author is MelveRio.SelfAuthor) colorsUseCase.getColors().sentMessageImagePlaceholderBackgroundColor else colorsUseCase.getColors().incomingMessageImagePlaceholderBackgroundColor
}
