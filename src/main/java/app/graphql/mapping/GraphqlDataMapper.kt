package app.graphql.mapping

import app.graphql.message.Message2
import app.graphql.model.FileType as GraphqlFileType
import app.graphql.model.DeviceStatus
import app.graphql.model.MessageStatus as GraphqlMessageStatus
import app.graphql.model.ImageOrientation as GraphqlImageOrientation
import app.graphql.model.StorageMode
import app.model.Button2.CallButton
import app.model.Button2.DefaultButton
import app.model.Button2.UrlButton
import app.model.CarouselTemplateElement
import app.model.ChatUser
import app.model.Credentials
import app.model.Dimensions
import app.model.DownloadStatus
import app.model.FileType
import app.model.ImageOrientation
import app.model.Message2 as Message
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
import app.model.PaginatedMessages
import app.model.QuickButton
import app.model.SessionState
import app.model.UploadedFileData
import app.model.WidgetConfig
import app.repository.SessionStore
import java.time.Instant
import unnamed.MessagesQuery
import unnamed.NewMessageSubscription
import unnamed.SendFileMutation
import unnamed.SignInMutation
import unnamed.SignUpMutation
import unnamed.WidgetConfigQuery
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Reads accessToken from the injected session store each time an author is resolved, so the
 * current-user check follows whatever value the store holds at mapping time.
 */
class GraphqlDataMapper(
    private val sessionDataRepository: SessionStore,
) : ApolloObjectsMapper {

    override fun mapNewMessage(data: NewMessageSubscription.Data): Message? =
        data.newMessage.fragments.message.toDomainMessage()

    /**
     * Only result is null-checked here; a null result raises IllegalStateException through error()
     * instead of returning an empty token.
     */
    override fun mapToken(data: SignInMutation.SignInData): String =
        data.signin.result?.token ?: error("token not present in SignInMutation.Data")

    /**
     * Edges whose payload maps to null are dropped, so a page can hold fewer messages than edges.
     */
    override fun mapMessages(data: MessagesQuery.Data): PaginatedMessages {
        val messages = data.messages.edges
            .mapNotNull { edge -> edge.node.fragments.message.toDomainMessage() }

        // The next cursor is converted through its string form, so a cursor of 42 becomes 42L, an
        // absent cursor gives null and a non-numeric cursor throws NumberFormatException.
        return PaginatedMessages(messages, data.messages.next?.toString()?.toLong())
    }

    override fun mapCredentials(data: SignUpMutation.MutationData): Credentials {
        // The user id is required and throws IllegalStateException when absent, and so
        // does the password.
        return Credentials(
            data.signup?.userId ?: error("userId not present in SignUpMutation.Data"),
            data.signup?.password ?: error("password not present in SignUpMutation.Data")
        )
    }

    /**
     * A missing widgetConfig raises IllegalStateException, while whitelabel is passed through
     * unchanged.
     */
    override fun mapWidgetConfig(data: WidgetConfigQuery.WidgetConfigData): WidgetConfig {
        val config =
            data.widgetConfig ?: error("widget config not present in WidgetConfigQuery.Data")
        return WidgetConfig(
            config.whitelabel,
            when (config.status) {
                // An unknown status counts as an active session.
                DeviceStatus.ACTIVE -> SessionState.ACTIVE
                // This is the only device status that yields a state other than ACTIVE.
                DeviceStatus.OUTOFORDER -> SessionState.OUT_OF_ORDER
                // UNKNOWN__ is Apollo's catch-all for enum values the client schema does not list,
                // so newer server statuses fall back to ACTIVE.
                DeviceStatus.UNKNOWN__ -> SessionState.ACTIVE
            }
        )
    }

    /**
     * Expects the sendFile payload to be a file; any other payload variant makes asFile null and
     * the !! throws NullPointerException.
     */
    override fun mapSendFile(data: SendFileMutation.Data): UploadedFileData {
        // The file type is converted with the same mapMediaType used for file messages, and
        // dimensions stay null when the response has none.
        val message = data.sendFile.payload.asFile!!
        return UploadedFileData(
            message.fileId,
            message.url,
            message.fileType.mapMediaType(),
            dimensions = message.dimensions?.let {
                Dimensions(
                    it.width,
                    it.height
                )
            }
        )
    }

    /**
     * The raw time value's string form is parsed as epoch milliseconds and placed in UTC, so a
     * time of 1500 gives 1.5 seconds after the epoch, and a non-numeric value throws
     * NumberFormatException.
     */
    fun Message2.ZonedTime(): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(time.toString().toLong()), ZoneOffset.UTC)

    // The author is the current user when its id matches the value held by the session store
    fun Message2.Author(): ChatUser =
        if (author.userId == sessionDataRepository.accessToken) {
            ChatUser.CurrentUser
        } else {
            // Any other author becomes an OtherUser built from the metadata, with a missing userId
            // replaced by an empty string and names and picture URL passed through as given.
            author.metadata.let {
                ChatUser.OtherUser(
                    id = it.userId ?: "",
                    firstName = it.firstName,
                    lastName = it.lastName,
                    imageUrl = it.profilePictureUrl
                )
            }
        }

    /**
     * Only READ stays READ; SENT, DELIVERED and unknown statuses all collapse into DELIVERED, so
     * the domain status cannot tell sent from delivered.
     */
    fun Message2.Status(): MessageStatus = when (status) {
        GraphqlMessageStatus.READ -> MessageStatus.READ
        GraphqlMessageStatus.SENT, GraphqlMessageStatus.DELIVERED, GraphqlMessageStatus.UNKNOWN__ -> MessageStatus.DELIVERED
    }

    /**
     * The payload is a union exposed as nullable as* casts; the branches are tested in order and
     * the first non-null cast decides the message type. Each branch resolves author, time and
     * status separately, and every branch that sets showDetails sets it to false.
     */
    fun Message2.toDomainMessage(): Message? = when {
        payload.asText != null -> TextMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            text = payload.asText.value,
        )

        // Only the button id is taken from the payload, and the caption is set to an empty string.
        payload.asButton != null -> ButtonMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            caption = "",
            buttonId = payload.asButton.buttonId
        )

        // Each quick button maps one-to-one to a QuickButton, keeping the server's order.
        payload.asQuickButtonsTemplate != null -> QuickButtonsMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            message = payload.asQuickButtonsTemplate.message,
            buttons = payload.asQuickButtonsTemplate.buttons
                .map { QuickButton(id = it.buttonId, caption = it.caption) }
        )

        payload.asImageTemplate != null -> ImageMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            url = payload.asImageTemplate.url,
            dimensions = payload.asImageTemplate.dimensions?.let {
                Dimensions(it.width, it.height)
            },
            buttons = payload.asImageTemplate.buttons
                .mapNotNull {
                    // Each raw button exposes nullable call, default and url variants, checked in
                    // that order, and the first non-null one decides the button type. A button
                    // with none set becomes null and is removed by mapNotNull, so three raw
                    // buttons with one empty yield two buttons.
                    when {
                        it.actionButtonCall1 != null -> CallButton(
                            caption = it.actionButtonCall1.caption,
                            phoneNumber = it.actionButtonCall1.phoneNumber
                        )

                        it.actionButtonDefault1 != null -> DefaultButton(
                            caption = it.actionButtonDefault1.caption,
                            buttonId = it.actionButtonDefault1.buttonId
                        )

                        it.actionButtonUrl1 != null -> UrlButton(
                            caption = it.actionButtonUrl1.caption,
                            url = it.actionButtonUrl1.url
                        )

                        else -> null
                    }
                }
        )

        // Video buttons follow the same call, default, url order through the fields suffixed 3,
        // and no dimensions are mapped for video.
        payload.asVideoTemplate != null -> VideoMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            url = payload.asVideoTemplate.url,
            buttons = payload.asVideoTemplate.buttons
                .mapNotNull {
                    when {
                        it.actionButtonCall3 != null -> CallButton(
                            caption = it.actionButtonCall3.caption,
                            phoneNumber = it.actionButtonCall3.phoneNumber
                        )

                        it.actionButtonDefault3 != null -> DefaultButton(
                            caption = it.actionButtonDefault3.caption,
                            buttonId = it.actionButtonDefault3.buttonId
                        )

                        it.actionButtonUrl3 != null -> UrlButton(
                            caption = it.actionButtonUrl3.caption,
                            url = it.actionButtonUrl3.url
                        )

                        else -> null
                    }
                }
        )

        // Persistent buttons use the unsuffixed action fields with the same ordering and drop rule
        // as image buttons.
        payload.asPersistentButtonsTemplate != null -> PersistentButtonsMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            message = payload.asPersistentButtonsTemplate.message,
            buttons = payload.asPersistentButtonsTemplate.buttons
                .mapNotNull {
                    when {
                        it.actionButtonCall != null -> CallButton(
                            caption = it.actionButtonCall.caption,
                            phoneNumber = it.actionButtonCall.phoneNumber
                        )

                        it.actionButtonDefault != null -> DefaultButton(
                            caption = it.actionButtonDefault.caption,
                            buttonId = it.actionButtonDefault.buttonId
                        )

                        it.actionButtonUrl != null -> UrlButton(
                            caption = it.actionButtonUrl.caption,
                            url = it.actionButtonUrl.url
                        )

                        else -> null
                    }
                }
        )

        // The template's own caption and url form the single UrlButton attached to the message.
        payload.asUrlButtonTemplate != null -> UrlButtonMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            message = payload.asUrlButtonTemplate.message,
            urlActionButton = UrlButton(
                caption = payload.asUrlButtonTemplate.caption,
                url = payload.asUrlButtonTemplate.url
            )
        )

        payload.asCarouselTemplate != null -> {
            // one author instance is shared by the message and all of its elements
            val sender = Author()
            CarouselMessage(
                id = id,
                author = sender,
                dateTime = ZonedTime(),
                elements = payload.asCarouselTemplate.elements
                    .map {
                        // Element buttons come from the fields suffixed 2 and follow the same
                        // order and drop rule. Title, subtitle and image URL are copied as given.
                        CarouselTemplateElement(
                            title = it.title,
                            subtitle = it.subtitle,
                            imageUrl = it.imageUrl,
                            buttons = it.buttons
                                .mapNotNull { button ->
                                    when {
                                        button.actionButtonCall2 != null -> CallButton(
                                            caption = button.actionButtonCall2.caption,
                                            phoneNumber = button.actionButtonCall2.phoneNumber
                                        )

                                        button.actionButtonDefault2 != null -> DefaultButton(
                                            caption = button.actionButtonDefault2.caption,
                                            buttonId = button.actionButtonDefault2.buttonId
                                        )

                                        button.actionButtonUrl2 != null -> UrlButton(
                                            caption = button.actionButtonUrl2.caption,
                                            url = button.actionButtonUrl2.url
                                        )

                                        else -> null
                                    }
                                },
                            author = sender
                        )
                    },
                messageStatus = Status(),
                showDetails = false,
                ratio = when (payload.asCarouselTemplate.ratio) {
                    GraphqlImageOrientation.HORIZONTAL -> ImageOrientation.HORIZONTAL
                    GraphqlImageOrientation.SQUARE -> ImageOrientation.SQUARE
                    GraphqlImageOrientation.VERTICAL -> ImageOrientation.VERTICAL
                    // An unknown ratio maps to UNKNOWN rather than to one of the three concrete
                    // orientations.
                    GraphqlImageOrientation.UNKNOWN__ -> ImageOrientation.UNKNOWN
                }
            )
        }

        // The template's caption and phone number form the single CallButton attached to the
        // message.
        payload.asCallButtonTemplate != null -> CallButtonMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            message = payload.asCallButtonTemplate.message,
            callActionButton = CallButton(
                caption = payload.asCallButtonTemplate.caption,
                phoneNumber = payload.asCallButtonTemplate.phoneNumber
            )
        )

        // Every mapped file message starts as TO_DOWNLOAD with no file name or content URI set;
        // only URL, id, type and dimensions come from the payload.
        payload.asFile != null -> {
            val mediaType = payload.asFile.fileType.mapMediaType()
            FileMessage(
                id = id,
                author = Author(),
                dateTime = ZonedTime(),
                messageStatus = Status(),
                showDetails = false,
                fileName = null,
                fileUrl = payload.asFile.url,
                fileType = mediaType,
                fileId = payload.asFile.fileId,
                contentUri = null,
                fileDownloadStatus = DownloadStatus.TO_DOWNLOAD,
                dimensions = payload.asFile.dimensions?.let {
                    Dimensions(it.width, it.height)
                },
            )
        }

        // A typing indicator carries only the common fields, with no showDetails flag or content.
        payload.asTypingOn != null -> TypingOnMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
        )

        payload.asAnnouncement != null -> AnnouncementMessage(
            id = id,
            author = Author(),
            dateTime = ZonedTime(),
            messageStatus = Status(),
            showDetails = false,
            text = payload.asAnnouncement.text,
            visibility = when (payload.asAnnouncement.visibility) {
                StorageMode.TEMPORARY -> AnnouncementMessage.Visibility.TEMPORARY
                StorageMode.PERSISTENT -> AnnouncementMessage.Visibility.PERSISTENT
                // An unknown storage mode is treated as PERSISTENT, so such announcements are kept
                // rather than shown as temporary.
                StorageMode.UNKNOWN__ -> AnnouncementMessage.Visibility.PERSISTENT
            }
        )

        // audio templates are not mapped to a domain message
        payload.asAudioTemplate != null -> null

        else -> null
    }

    /**
     * Seven known types map by name; any other value, including Apollo's UNKNOWN__, falls through
     * to FileType.UNKNOWN.
     */
    fun GraphqlFileType.mapMediaType() = when (this) {
        GraphqlFileType.JPEG -> FileType.JPEG
        GraphqlFileType.PNG -> FileType.PNG
        GraphqlFileType.GIF -> FileType.GIF
        GraphqlFileType.MP4 -> FileType.MP4
        GraphqlFileType.PDF -> FileType.PDF
        GraphqlFileType.MP3 -> FileType.MP3
        GraphqlFileType.AAC -> FileType.AAC
        else -> FileType.UNKNOWN
    }

}
