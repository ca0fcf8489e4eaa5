/*
 * Builds the color and string configuration objects by copying each value, field by field under
 * the same name, from two injected providers. Callers going through ConfigurationFactory ask for
 * colors with provideColors and for text with provideStrings. Each call fetches the current object
 * from its own provider and copies its values into a new configuration object. The two methods
 * share no state besides the providers, so they can be called in either order and as often as
 * needed.
 */
package app.priledex.config

import ai.priledex.PriledexColors
import ai.priledex.PriledexStrings
import app.graphql.clients.DataSourceProvider
import app.graphql.clients.RepositoryProvider
import app.model.ColorsConfiguration
import app.model.StringsConfiguration
import configuration.ConfigurationFactory

/**
 * Holds no state of its own beyond the two providers fixed at construction: colors come from the
 * DataSourceProvider and strings from the RepositoryProvider. One instance can therefore serve
 * repeated calls, and each result reflects whatever the provider returns at that moment.
 */
class PriledexConfigurationProvider(
    private val defaultColorsConfigurationProvider: DataSourceProvider,
    private val defaultStringsConfigurationProvider: RepositoryProvider,
) : ConfigurationFactory {

    /**
     * Returns a fresh ColorsConfiguration in which each listed property equals the same-named
     * property of the object getDataSource returns. For example, whatever value the source holds
     * in backgroundColor ends up in the result's backgroundColor, and the same holds for every
     * line below.
     */
    override fun provideColors(colors: PriledexColors): ColorsConfiguration {
        // Fetched once per call and kept in a local, so every field below is read from the same
        // source object rather than through repeated provider lookups.
        val defaultColorsConfiguration = defaultColorsConfigurationProvider.getDataSource()
        // Named arguments tie each field to its source by name, so reordering these lines changes
        // nothing. A property added to ColorsConfiguration must also be added here; otherwise it
        // keeps the constructor's default, or the build fails if it has none. A crossed pairing,
        // such as a delivered color passed to the read parameter, still compiles whenever both
        // share a type, so check that the two names on each line match.
        return ColorsConfiguration(
            messageStatusSendingErrorColor = defaultColorsConfiguration.messageStatusSendingErrorColor,
            messageStatusDeliveredColor = defaultColorsConfiguration.messageStatusDeliveredColor,
            messageStatusReadColor = defaultColorsConfiguration.messageStatusReadColor,
            messageAuthorNameTextColor = defaultColorsConfiguration.messageAuthorNameTextColor,
            sectionDateTimeTextColor = defaultColorsConfiguration.sectionDateTimeTextColor,
            messageDateTimeTextColor = defaultColorsConfiguration.messageDateTimeTextColor,
            sentMessageBackgroundColor = defaultColorsConfiguration.sentMessageBackgroundColor,
            sentMessageContentsColor = defaultColorsConfiguration.sentMessageContentsColor,
            sentMessageImageUploadLoadingColor = defaultColorsConfiguration.sentMessageImageUploadLoadingColor,
            sentMessageVideoUploadLoadingColor = defaultColorsConfiguration.sentMessageVideoUploadLoadingColor,
            sentMessageImagePlaceholderLoadingColor = defaultColorsConfiguration.sentMessageImagePlaceholderLoadingColor,
            sentMessageImagePlaceholderBackgroundColor = defaultColorsConfiguration.sentMessageImagePlaceholderBackgroundColor,
            sentMessageLinksColor = defaultColorsConfiguration.sentMessageLinksColor,
            incomingMessageBackgroundColor = defaultColorsConfiguration.incomingMessageBackgroundColor,
            incomingMessagePrimaryTextColor = defaultColorsConfiguration.incomingMessagePrimaryTextColor,
            incomingMessageSecondaryTextColor = defaultColorsConfiguration.incomingMessageSecondaryTextColor,
            incomingMessageFileIconColor = defaultColorsConfiguration.incomingMessageFileIconColor,
            incomingMessageFileDownloadSuccessIconColor = defaultColorsConfiguration.incomingMessageFileDownloadSuccessIconColor,
            incomingMessageDownloadFileIconColor = defaultColorsConfiguration.incomingMessageDownloadFileIconColor,
            incomingMessageDownloadFileLoadingColor = defaultColorsConfiguration.incomingMessageDownloadFileLoadingColor,
            incomingMessageImagePlaceholderLoadingColor = defaultColorsConfiguration.incomingMessageImagePlaceholderLoadingColor,
            incomingMessageImagePlaceholderBackgroundColor = defaultColorsConfiguration.incomingMessageImagePlaceholderBackgroundColor,
            incomingMessageLinksColor = defaultColorsConfiguration.incomingMessageLinksColor,
            backgroundColor = defaultColorsConfiguration.backgroundColor,
            newMessageTextColor = defaultColorsConfiguration.newMessageTextColor,
            newMessageHintTextColor = defaultColorsConfiguration.newMessageHintTextColor,
            sendAttachmentButtonColor = defaultColorsConfiguration.sendAttachmentButtonColor,
            sendTextButtonColor = defaultColorsConfiguration.sendTextButtonColor,
            separatorColor = defaultColorsConfiguration.separatorColor,
            chatMessagesLoadingColor = defaultColorsConfiguration.chatMessagesLoadingColor,
            quickButtonBackgroundColor = defaultColorsConfiguration.quickButtonBackgroundColor,
            quickButtonBackgroundPressedColor = defaultColorsConfiguration.quickButtonBackgroundPressedColor,
            quickButtonTextColor = defaultColorsConfiguration.quickButtonTextColor,
            quickButtonPressedStrokeColor = defaultColorsConfiguration.quickButtonPressedStrokeColor,
            quickButtonStrokeColor = defaultColorsConfiguration.quickButtonStrokeColor,
            actionButtonBackgroundColor = defaultColorsConfiguration.actionButtonBackgroundColor,
            actionButtonBackgroundPressedColor = defaultColorsConfiguration.actionButtonBackgroundPressedColor,
            actionButtonTextColor = defaultColorsConfiguration.actionButtonTextColor,
            videoThumbnailPlaceholderColor = defaultColorsConfiguration.videoThumbnailPlaceholderColor,
            notificationErrorContentsColor = defaultColorsConfiguration.notificationErrorContentsColor,
            notificationErrorBackgroundColor = defaultColorsConfiguration.notificationErrorBackgroundColor,
            notificationSuccessContentsColor = defaultColorsConfiguration.notificationSuccessContentsColor,
            notificationSuccessBackgroundColor = defaultColorsConfiguration.notificationSuccessBackgroundColor,
            priledexLogoButtonPriledexColor = defaultColorsConfiguration.priledexLogoButtonPriledexColor,
            priledexLogoButtonWeRunOnColor = defaultColorsConfiguration.priledexLogoButtonWeRunOnColor,
            priledexLogoButtonBackgroundColor = defaultColorsConfiguration.priledexLogoButtonBackgroundColor,
            priledexLogoButtonBackgroundPressedColor = defaultColorsConfiguration.priledexLogoButtonBackgroundPressedColor,
            priledexLogoButtonPressedStrokeColor = defaultColorsConfiguration.priledexLogoButtonPressedStrokeColor,
            playVideoButtonBackgroundColor = defaultColorsConfiguration.playVideoButtonBackgroundColor,
            playVideoButtonBackgroundPressedColor = defaultColorsConfiguration.playVideoButtonBackgroundPressedColor,
            playVideoButtonPlayIconColor = defaultColorsConfiguration.playVideoButtonPlayIconColor,
            typingAnimationTintColor = defaultColorsConfiguration.typingAnimationTintColor,
            announcementBackgroundColor = defaultColorsConfiguration.announcementBackgroundColor,
            announcementStrokeColor = defaultColorsConfiguration.announcementStrokeColor,
            announcementTextColor = defaultColorsConfiguration.announcementTextColor,
            announcementIconColor = defaultColorsConfiguration.announcementIconColor
        )
    }

    /**
     * Works the same way as provideColors but for text: it returns a fresh StringsConfiguration
     * whose listed properties equal those of the object getRepository returns.
     */
    override fun provideStrings(strings: PriledexStrings): StringsConfiguration {
        // Read once, so every string copied below comes from a single repository object.
        val defaultStringsConfiguration = defaultStringsConfigurationProvider.getRepository()
        // Kotlin allows the trailing comma after the last argument, which lets a new line be
        // appended without touching the previous one. As with colors, a StringsConfiguration
        // property left out here takes its default value, or the build fails if it has none.
        return StringsConfiguration(
            newMessageHint = defaultStringsConfiguration.newMessageHint,
            messageStatusDelivered = defaultStringsConfiguration.messageStatusDelivered,
            messageStatusRead = defaultStringsConfiguration.messageStatusRead,
            messageStatusSendingErrorMessage = defaultStringsConfiguration.messageStatusSendingErrorMessage,
            messageStatusSendingErrorTryAgain = defaultStringsConfiguration.messageStatusSendingErrorTryAgain,
            readAndWriteStoragePermissionAlertTitle = defaultStringsConfiguration.readAndWriteStoragePermissionAlertTitle,
            readAndWriteStoragePermissionAlertMessage = defaultStringsConfiguration.readAndWriteStoragePermissionAlertMessage,
            readAndWriteStoragePermissionAlertPositiveButton = defaultStringsConfiguration.readAndWriteStoragePermissionAlertPositiveButton,
            readAndWriteStoragePermissionAlertNegativeButton = defaultStringsConfiguration.readAndWriteStoragePermissionAlertNegativeButton,
            attachmentPlaceholderName = defaultStringsConfiguration.attachmentPlaceholderName,
            attachmentFileMaxSizeExceededErrorMessage = defaultStringsConfiguration.attachmentFileMaxSizeExceededErrorMessage,
            couldNotOpenFileErrorMessage = defaultStringsConfiguration.couldNotOpenFileErrorMessage,
            chatConnectionErrorMessage = defaultStringsConfiguration.chatConnectionErrorMessage,
            chatConnectionRestoredMessage = defaultStringsConfiguration.chatConnectionRestoredMessage,
            chatHistoryDownloadErrorMessage = defaultStringsConfiguration.chatHistoryDownloadErrorMessage,
            couldNotOpenWebBrowserErrorMessage = defaultStringsConfiguration.couldNotOpenWebBrowserErrorMessage,
            unexpectedErrorMessage = defaultStringsConfiguration.unexpectedErrorMessage,
            fileDownloadErrorMessage = defaultStringsConfiguration.fileDownloadErrorMessage,
        )
    }
}
