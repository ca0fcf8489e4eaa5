/*
 * Returns changed copies of a Message2, either with a new delivery status or with the showDetails
 * flag set. Each concrete subtype needs its own branch, because copy belongs to each data class
 * and not to the parent type. The when has no else, so a new subtype added to the sealed hierarchy
 * will not compile here until it gets a branch. Typing-on messages support neither change and
 * throw IllegalStateException.
 */
package app.chat2

import app.model.Message2
import app.model.Message2.AnnouncementMessage
import app.model.Message2.ButtonMessage
import app.model.Message2.CallButtonMessage
import app.model.Message2.CarouselMessage
import app.model.Message2.FileMessage
import app.model.Message2.ImageMessage
import app.model.Message2.PersistentButtonsMessage
import app.model.Message2.QuickButtonsMessage
import app.model.Message2.TextMessage
import app.model.Message2.TypingOnMessage
import app.model.Message2.UrlButtonMessage
import app.model.Message2.VideoMessage
import app.model.MessageStatus

/**
 * The receiver is never modified; callers must use the returned copy.
 */
internal fun Message2.applyStatus(status: MessageStatus) = when (this) {
    is TextMessage -> copy(messageStatus = status)
    is ButtonMessage -> copy(messageStatus = status)
    is QuickButtonsMessage -> copy(messageStatus = status)
    is VideoMessage -> copy(messageStatus = status)
    is ImageMessage -> copy(messageStatus = status)
    is PersistentButtonsMessage -> copy(messageStatus = status)
    is CarouselMessage -> copy(messageStatus = status)
    is FileMessage -> copy(messageStatus = status)
    is UrlButtonMessage -> copy(messageStatus = status)
    is CallButtonMessage -> copy(messageStatus = status)
    is AnnouncementMessage -> copy(messageStatus = status)
    is TypingOnMessage -> error("could not change status of typingOn message")
}

/**
 * Every field except showDetails is carried over unchanged by copy.
 */
internal fun Message2.withFlag(detailsShown: Boolean) = when (this) {
    is TextMessage -> copy(showDetails = detailsShown)
    is ButtonMessage -> copy(showDetails = detailsShown)
    is QuickButtonsMessage -> copy(showDetails = detailsShown)
    is VideoMessage -> copy(showDetails = detailsShown)
    is ImageMessage -> copy(showDetails = detailsShown)
    is PersistentButtonsMessage -> copy(showDetails = detailsShown)
    is CarouselMessage -> copy(showDetails = detailsShown)
    is FileMessage -> copy(showDetails = detailsShown)
    is UrlButtonMessage -> copy(showDetails = detailsShown)
    is CallButtonMessage -> copy(showDetails = detailsShown)
    is AnnouncementMessage -> copy(showDetails = detailsShown)
    is TypingOnMessage -> error("could not change status of typingOn message")
}
