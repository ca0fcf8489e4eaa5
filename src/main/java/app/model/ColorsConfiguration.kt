/*
 * Holds the colors the chat screen is drawn with, grouped by the part they style: message status
 * marks, sent and incoming message bubbles, the input bar, quick and action buttons,
 * notifications, the video play button, typing animation and announcements. Most slots are plain
 * Int values. Four take a Background instead: the sent and incoming message backgrounds, the
 * incoming file icon and the send-text button.
 */
package app.model

import app.chat.ui.Background

/**
 * No parameter has a default, so every color must be given when the object is built. To vary a
 * theme, build one instance and call the generated copy with named arguments to override only the
 * colors that change. Equality compares all fields, so two instances with the same colors count as
 * equal.
 */
data class ColorsConfiguration(
    val messageStatusSendingErrorColor: Int,
    val messageStatusDeliveredColor: Int,
    val messageStatusReadColor: Int,
    val messageAuthorNameTextColor: Int,
    val sectionDateTimeTextColor: Int,
    val messageDateTimeTextColor: Int,

    // Sent Message
    val sentMessageBackgroundColor: Background,
    val sentMessageContentsColor: Int,
    val sentMessageImageUploadLoadingColor: Int,
    val sentMessageVideoUploadLoadingColor: Int,
    val sentMessageImagePlaceholderLoadingColor: Int,
    val sentMessageImagePlaceholderBackgroundColor: Int,
    val sentMessageLinksColor: Int,

    // Incoming Message
    val incomingMessageBackgroundColor: Background,
    val incomingMessagePrimaryTextColor: Int,
    val incomingMessageSecondaryTextColor: Int,
    val incomingMessageFileIconColor: Background,
    val incomingMessageFileDownloadSuccessIconColor: Int,
    val incomingMessageDownloadFileIconColor: Int,
    val incomingMessageDownloadFileLoadingColor: Int,
    val incomingMessageImagePlaceholderLoadingColor: Int,
    val incomingMessageImagePlaceholderBackgroundColor: Int,
    val incomingMessageLinksColor: Int,

    val backgroundColor: Int,

    val newMessageTextColor: Int,
    val newMessageHintTextColor: Int,
    val sendAttachmentButtonColor: Int,
    val sendTextButtonColor: Background,
    val separatorColor: Int,
    val chatMessagesLoadingColor: Int,

    val quickButtonBackgroundColor: Int,
    val quickButtonBackgroundPressedColor: Int,
    val quickButtonTextColor: Int,
    val quickButtonPressedStrokeColor: Int,
    val quickButtonStrokeColor: Int,

    val actionButtonBackgroundColor: Int,
    val actionButtonBackgroundPressedColor: Int,
    val actionButtonTextColor: Int,

    // Video Thumbnail Placeholder
    val videoThumbnailPlaceholderColor: Int,

    //Notifications
    val notificationErrorContentsColor: Int,
    val notificationErrorBackgroundColor: Int,
    val notificationSuccessContentsColor: Int,
    val notificationSuccessBackgroundColor: Int,

    val priledexLogoButtonPriledexColor: Int,
    val priledexLogoButtonWeRunOnColor: Int,
    val priledexLogoButtonBackgroundColor: Int,
    val priledexLogoButtonBackgroundPressedColor: Int,
    val priledexLogoButtonPressedStrokeColor: Int,

    // Play Video Button
    val playVideoButtonBackgroundColor: Int,
    val playVideoButtonBackgroundPressedColor: Int,
    val playVideoButtonPlayIconColor: Int,

    // Typing Animation
    val typingAnimationTintColor: Int,

    // Announcement
    val announcementBackgroundColor: Int,
    val announcementStrokeColor: Int,
    val announcementTextColor: Int,
    val announcementIconColor: Int
)
