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
 * Every message type except typing-on has a status. A typing-on message throws
 * IllegalStateException here, so callers must filter it out first.
 */
internal fun Message2.applyStatus(status: MessageStatus) = when (this) {
    is TextMessage -> copy(status = status)
    is ButtonMessage -> copy(status = status)
    is QuickButtonsMessage -> copy(status = status)
    is VideoMessage -> copy(status = status)
    is ImageMessage -> copy(status = status)
    is PersistentButtonsMessage -> copy(status = status)
    is CarouselMessage -> copy(status = status)
    is FileMessage -> copy(status = status)
    is UrlButtonMessage -> copy(status = status)
    is CallButtonMessage -> copy(status = status)
    is AnnouncementMessage -> copy(status = status)
    is TypingOnMessage -> error("could not change status of typingOn message")
}

/**
 * Mirrors applyStatus for the detailsShown flag. A typing-on message throws here too.
 */
internal fun Message2.withFlag(detailsShown: Boolean) = when (this) {
    is TextMessage -> copy(detailsShown = detailsShown)
    is ButtonMessage -> copy(detailsShown = detailsShown)
    is QuickButtonsMessage -> copy(detailsShown = detailsShown)
    is VideoMessage -> copy(detailsShown = detailsShown)
    is ImageMessage -> copy(detailsShown = detailsShown)
    is PersistentButtonsMessage -> copy(detailsShown = detailsShown)
    is CarouselMessage -> copy(detailsShown = detailsShown)
    is FileMessage -> copy(detailsShown = detailsShown)
    is UrlButtonMessage -> copy(detailsShown = detailsShown)
    is CallButtonMessage -> copy(detailsShown = detailsShown)
    is AnnouncementMessage -> copy(detailsShown = detailsShown)
    is TypingOnMessage -> error("could not change status of typingOn message")
}
