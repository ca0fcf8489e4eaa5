package app.graphql.mapping

import app.graphql.message.Message2
import app.graphql.type.GraphqlFileType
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
import app.model.Message
import app.model.Message.AnnouncementMessage
import app.model.Message.ButtonMessage
import app.model.Message.CallButtonMessage
import app.model.Message.CarouselMessage
import app.model.Message.FileMessage
import app.model.Message.ImageMessage
import app.model.Message.PersistentButtonsMessage
import app.model.Message.QuickButtonsMessage
import app.model.Message.TextMessage
import app.model.Message.TypingOnMessage
import app.model.Message.UrlButtonMessage
import app.model.Message.VideoMessage
import app.model.MessageStatus
import app.model.PairResult
import app.model.QuickButton
import app.model.SessionState
import app.model.UploadedFileData
import app.model.WidgetConfig
import app.repository.SessionStore
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class GraphqlDataMapper(
    private val sessionDataRepository: SessionStore,
) : ApolloObjectsMapper {

    override fun mapSendMessage(data: NewMessageSubscription.NewMessageData): Message? =
        data.newMessage.fragments.message.toDomainMessage()

    override fun mapSignInToken(data: SignInMutation.SignInData): String =
        data.signin?.token ?: error("token not present in SignInMutation.Data")

    override fun mapConversationPage(data: MessagesQuery.Data): PairResult {
        // Payloads that map to null are skipped, so a page can hold fewer messages than edges.
        val messages = data.messages.edges
            .mapNotNull { edge -> edge.node.fragments.message.toDomainMessage() }

        // A null nextOffset yields a null offset in the result. Any other value must be integral
        // text, or toLong throws.
        return PairResult(messages, data.messages.nextOffset?.toString()?.toLong())
    }

    override fun mapSignUpResult(data: SignUpMutation.MutationData): Credentials {
        // The user id is required and throws IllegalStateException when absent. The password may
        // be null.
        return Credentials(
            data.signup?.userId ?: error("userId not present in SignUpMutation.Data"),
            data.signup?.password
        )
    }

    override fun mapWidgetConfig(data: WidgetConfigQuery.WidgetConfigData): WidgetConfig {
        val config =
            data.widgetConfig ?: error("widget config not present in WidgetConfigQuery.Data")
        return WidgetConfig(
            config.whitelabel,
            when (config.status) {
                // Both live and on statuses count as an active session.
                GUESTCHATLIVE -> SessionState.ACTIVE
                GUESTCHATOUTOFORDER -> SessionState.OUT_OF_ORDER
                GUESTON -> SessionState.ACTIVE
            }
        )
    }

    override fun mapThread(data: SendFileMutation.Data): UploadedFileData {
        // Throws NullPointerException when the returned fragment is not a file.
        val message = data.sendFile.fragments.asFile!!
        return UploadedFileData(
            message.fileId,
            message.url,
            message.fileType.mapMediaType(),
            message.dimensions?.let {
                Dimensions(
                    it.width,
                    it.height
                )
            }
        )
    }

    /**
     * The server time is read as epoch milliseconds in text form, e.g. 1500 becomes one and a half
     * seconds after the epoch at UTC. Text that is not a whole number throws
     * NumberFormatException.
     */
    fun Message2.ZonedTime(): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(time.toString().toLong()), ZoneOffset.UTC)

    // The author is the current user when its id matches the value held by the session store
    fun Message2.Author(): ChatUser =
        if (author.userId == sessionDataRepository.accessToken) {
            ChatUser.CurrentUser
        } else {
            author.metadata.let {
                ChatUser.OtherUser(
                    id = it.userId ?: "",
                    firstName = it.firstName,
                    lastName = it.lastName,
                    profilePictureUrl = it.profilePictureUrl
                )
            }
        }

    fun Message2.Status(): MessageStatus = when (status) {
        READ -> MessageStatus.READ
        HUBNEWARRIVED, HUBDELIVERED, DELIVERED -> MessageStatus.DELIVERED
    }

    /**
     * Branches are tried in order and the first non-null payload variant wins, so a payload
     * exposing more than one variant maps by the earliest branch. Audio and unrecognised payloads
     * yield null, which mapConversationPage drops and mapSendMessage passes on.
     */
    fun Message2.toDomainMessage(): Message? = when {
        // Messages built here always have emittedByMe set to false, whoever the author is.
        payload.asText != null -> TextMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asText.value,
        )

        // The payload carries only the button id, so the label is left empty.
        payload.asButton != null -> ButtonMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            buttonLabel = "",
            buttonId = payload.asButton.buttonId
        )

        payload.asQuickButtonsTemplate != null -> QuickButtonsMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asQuickButtonsTemplate.message,
            buttons = payload.asQuickButtonsTemplate.buttons
                .map { QuickButton(id = it.buttonId, label = it.caption) }
        )

        payload.asImageTemplate != null -> ImageMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            url = payload.asImageTemplate.url,
            dimensions = payload.asImageTemplate.dimensions?.let {
                Dimensions(
                    width = it.width,
                    height = it.height
                )
            },
            buttons = payload.asImageTemplate.buttons
                .mapNotNull {
                    // Buttons with none of the three known variants are dropped. A button with
                    // several variants maps by the first match: call, then default, then url.
                    when {
                        it.actionButtonCall1 != null -> CallButton(
                            label = it.actionButtonCall1.caption,
                            phoneNumber = it.actionButtonCall1.phoneNumber
                        )

                        it.actionButtonDefault1 != null -> DefaultButton(
                            label = it.actionButtonDefault1.caption,
                            id = it.actionButtonDefault1.buttonId
                        )

                        it.actionButtonUrl1 != null -> UrlButton(
                            label = it.actionButtonUrl1.caption,
                            url = it.actionButtonUrl1.url
                        )

                        else -> null
                    }
                }
        )

        payload.asVideoTemplate != null -> VideoMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            videoUrl = payload.asVideoTemplate.url,
            buttons = payload.asVideoTemplate.buttons
                .mapNotNull {
                    // Same rule as the image buttons: unknown variants are dropped, and the first
                    // match wins.
                    when {
                        it.actionButtonCall3 != null -> CallButton(
                            label = it.actionButtonCall3.caption,
                            phoneNumber = it.actionButtonCall3.phoneNumber
                        )

                        it.actionButtonDefault3 != null -> DefaultButton(
                            label = it.actionButtonDefault3.caption,
                            id = it.actionButtonDefault3.buttonId
                        )

                        it.actionButtonUrl3 != null -> UrlButton(
                            label = it.actionButtonUrl3.caption,
                            url = it.actionButtonUrl3.url
                        )

                        else -> null
                    }
                }
        )

        payload.asPersistentButtonsTemplate != null -> PersistentButtonsMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asPersistentButtonsTemplate.message,
            buttons = payload.asPersistentButtonsTemplate.buttons
                .mapNotNull {
                    // Same rule as the image buttons: unknown variants are dropped, and the first
                    // match wins.
                    when {
                        it.actionButtonCall != null -> CallButton(
                            label = it.actionButtonCall.caption,
                            phoneNumber = it.actionButtonCall.phoneNumber
                        )

                        it.actionButtonDefault != null -> DefaultButton(
                            label = it.actionButtonDefault.caption,
                            id = it.actionButtonDefault.buttonId
                        )

                        it.actionButtonUrl != null -> UrlButton(
                            label = it.actionButtonUrl.caption,
                            url = it.actionButtonUrl.url
                        )

                        else -> null
                    }
                }
        )

        payload.asUrlButtonTemplate != null -> UrlButtonMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asUrlButtonTemplate.message,
            button = UrlButton(
                label = payload.asUrlButtonTemplate.caption,
                url = payload.asUrlButtonTemplate.url
            )
        )

        payload.asCarouselTemplate != null -> {
            // one author instance is shared by the message and all of its elements
            val sender = Author()
            CarouselMessage(
                id = id,
                author = sender,
                time = ZonedTime(),
                elements = payload.asCarouselTemplate.elements
                    .map {
                        CarouselTemplateElement(
                            title = it.title,
                            subtitle = it.subtitle,
                            imageUrl = it.imageUrl,
                            buttons = it.buttons
                                .mapNotNull { button ->
                                    when {
                                        // Same rule as the image buttons: unknown variants are
                                        // dropped, and the first match wins.
                                        button.actionButtonCall2 != null -> CallButton(
                                            label = button.actionButtonCall2.caption,
                                            phoneNumber = button.actionButtonCall2.phoneNumber
                                        )

                                        button.actionButtonDefault2 != null -> DefaultButton(
                                            label = button.actionButtonDefault2.caption,
                                            id = button.actionButtonDefault2.buttonId
                                        )

                                        button.actionButtonUrl2 != null -> UrlButton(
                                            label = button.actionButtonUrl2.caption,
                                            url = button.actionButtonUrl2.url
                                        )

                                        else -> null
                                    }
                                },
                            sender = sender
                        )
                    },
                status = Status(),
                emittedByMe = false,
                imageOrientation = when (payload.asCarouselTemplate.ratio) {
                    ARHORIZONTAL -> ImageOrientation.HORIZONTAL
                    ARSQUARE -> ImageOrientation.SQUARE
                    ARVERTICAL -> ImageOrientation.VERTICAL
                    // A ratio this mapping does not know becomes UNKNOWN instead of failing.
                    ARUNKNOWN__ -> ImageOrientation.UNKNOWN
                }
            )
        }

        payload.asCallButtonTemplate != null -> CallButtonMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asCallButtonTemplate.message,
            button = CallButton(
                label = payload.asCallButtonTemplate.caption,
                phoneNumber = payload.asCallButtonTemplate.phoneNumber
            )
        )

        payload.asFile != null -> {
            // Uses the same type mapping as uploaded files in mapThread.
            val mediaType = payload.asFile.fileType.mapMediaType()
            FileMessage(
                id = id,
                author = Author(),
                time = ZonedTime(),
                status = Status(),
                emittedByMe = false,
                caption = null,
                imageUrl = payload.asFile.url,
                mediaType = mediaType,
                fileId = payload.asFile.fileId,
                localImage = null,
                fileDownloadStatus = DownloadStatus.TO_DOWNLOAD,
                dimensions = payload.asFile.dimensions?.let {
                    Dimensions(
                        width = it.width,
                        height = it.height
                    )
                },
            )
        }

        // Typing indicators set no emittedByMe flag and no content.
        payload.asTypingOn != null -> TypingOnMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
        )

        payload.asAnnouncement != null -> AnnouncementMessage(
            id = id,
            author = Author(),
            time = ZonedTime(),
            status = Status(),
            emittedByMe = false,
            text = payload.asAnnouncement.text,
            visibility = when (payload.asAnnouncement.visibility) {
                VTEMPORARY -> AnnouncementMessage.Visibility.TEMPORARY
                VPERSISTENT -> AnnouncementMessage.Visibility.PERSISTENT
                // A visibility this mapping does not know is shown as persistent, not temporary.
                VUNKNOWN__ -> AnnouncementMessage.Visibility.PERSISTENT
            }
        )

        // audio templates are not mapped to a domain message
        payload.asAudioTemplate != null -> null

        else -> null
    }

    /**
     * Any type not listed here maps to UNKNOWN instead of throwing.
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
