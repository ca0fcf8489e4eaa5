/*
 * Gives the chat views their colours by renaming ColorsConfiguration fields. Each getter reads the
 * wrapped configuration on every access and stores nothing itself. Several names map to one field,
 * so changing the field behind one name also changes what its twins return. ColorsProvider builds
 * a fresh instance on each getColors call.
 */
package app.ui.colors

import app.model.ColorsConfiguration

/**
 * The ColorsConfiguration fields under the names the chat views read them.
 */
class ChatColors(private val c: ColorsConfiguration) {
    /**
     * backgroundColor and background both return c.backgroundColor.
     */
    val backgroundColor get() = c.backgroundColor
    val background get() = c.backgroundColor
    val text get() = c.newMessageTextColor
    val hint get() = c.newMessageHintTextColor
    val divider get() = c.separatorColor
    val sendButton get() = c.sendTextButtonColor
    val attachmentButton get() = c.sendAttachmentButtonColor
    /**
     * progressColor and primaryColor both read chatMessagesLoadingColor, so they cannot differ.
     */
    val progressColor get() = c.chatMessagesLoadingColor
    val primaryColor get() = c.chatMessagesLoadingColor
    val dateTimeTextColor get() = c.messageDateTimeTextColor
    val authorNameTextColor get() = c.messageAuthorNameTextColor
    val subtitleColor get() = c.incomingMessageSecondaryTextColor
    val buttonTextColor get() = c.actionButtonTextColor
    val pressedBackgroundColor get() = c.actionButtonBackgroundPressedColor
    val defaultBackgroundColor get() = c.actionButtonBackgroundColor
    /**
     * The five quick-button names from here read quickButton fields, not the actionButton ones
     * above.
     */
    val textColor get() = c.quickButtonTextColor
    val strokeColor get() = c.quickButtonStrokeColor
    val pressedStrokeColor get() = c.quickButtonPressedStrokeColor
    val fillColor get() = c.quickButtonBackgroundColor
    val pressedFillColor get() = c.quickButtonBackgroundPressedColor
    val videoThumbnailBackgroundColor get() = c.videoThumbnailPlaceholderColor
    /**
     * The four notification bar names pair error and success with separate foreground and
     * background fields.
     */
    val notificationBarErrorForegroundColor get() = c.notificationErrorContentsColor
    val notificationBarErrorBackgroundColor get() = c.notificationErrorBackgroundColor
    val notificationBarSuccessForegroundColor get() = c.notificationSuccessContentsColor
    val notificationBarSuccessBackgroundColor get() = c.notificationSuccessBackgroundColor
    /**
     * The six logo names below read priledexLogoButton fields, and logoBackgroundColor and
     * logoButtonBackgroundColor return the same field.
     */
    val priledexLogoColor get() = c.priledexLogoButtonPriledexColor
    val weRunOnColor get() = c.priledexLogoButtonWeRunOnColor
    val logoBackgroundColor get() = c.priledexLogoButtonBackgroundColor
    val logoButtonBackgroundColor get() = c.priledexLogoButtonBackgroundColor
    val logoButtonPressedBackgroundColor get() = c.priledexLogoButtonBackgroundPressedColor
    val logoButtonPressedStrokeColor get() = c.priledexLogoButtonPressedStrokeColor
    val playButtonBackgroundColor get() = c.playVideoButtonBackgroundColor
    val playButtonPressedBackgroundColor get() = c.playVideoButtonBackgroundPressedColor
    val playButtonIconColor get() = c.playVideoButtonPlayIconColor
    val announcementBackgroundColor get() = c.announcementBackgroundColor
    val announcementStrokeColor get() = c.announcementStrokeColor
    val announcementTextColor get() = c.announcementTextColor
    val announcementIconColor get() = c.announcementIconColor
    val typingIndicatorColor get() = c.typingAnimationTintColor
    val layer6Default get() = c.incomingMessageFileIconColor
    /**
     * layer7Default reads sentMessageContentsColor, the field that ColorsProvider.titleColor
     * returns for a self author.
     */
    val layer7Default get() = c.sentMessageContentsColor
    val layer8Default get() = c.incomingMessageDownloadFileIconColor
    val layer9Default get() = c.incomingMessageDownloadFileLoadingColor
    val success get() = c.incomingMessageFileDownloadSuccessIconColor
}
