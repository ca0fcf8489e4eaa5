/*
 * Turns a page of chat messages into the flat list of UI items for the chat screen. buildChatItems
 * reverses the incoming messages and drops unwanted temporary announcements. It then splits the
 * rest into runs of same-author, same-UTC-day messages and passes those runs to
 * buildItemsFromGroups. That method emits a SectionHeader before each run and one ChatItem per
 * message, choosing each message's position in its run, its delivery status and whether
 * quick-reply buttons show. The layout configuration read through the injected holder decides how
 * another user's name and avatar appear in headers.
 */
package chat.items

import app.chat.toActionButton
import app.chat.toActionButtons
import app.chat.toMediaRatio
import app.chat.toThumbnail
import app.flow.isSameUtcDay
import app.gallery.AttachmentDownloadState
import app.gallery.AttachmentKind
import app.gallery.CarouselTemplateElement
import app.gallery.CellPosition
import app.gallery.Message2 as ChatItem
import app.gallery.ChatItemQuickButton
import app.gallery.ItemPosition
import app.gallery.Media
import app.gallery.MediaRatio
import app.gallery.MessageDeliveryStatus
import app.model.ImageOrientation as CarouselRatio
import app.model.ChatUser
import app.model.NameDisplayMode as ConsultantNameMode
import app.model.DownloadStatus as FileDownloadStatus
import app.model.FileType
import app.model.Message2 as Message
import app.model.MessageStatus
import app.model.MessagesWithPaginationInfo
import app.wiring.LayoutConfigHolder
import java.time.ZonedDateTime

/**
 * ChatItemsMapper implementation whose only state is the layout configuration holder, read again
 * for every run written by another user.
 */
class ChatListItemsMapper(
    private val getLayoutConfigurationUseCase: LayoutConfigHolder,
) : ChatItemsMapper {
    /**
     * Produces the final item list: reverse, filter announcements, group into runs, map runs to
     * items, then prepend UuidMessage when more pages exist.
     */
    override fun buildChatItems(messagesWithPaginationInfo: MessagesWithPaginationInfo): List<ChatItem> {
        val hasMorePages: Boolean = messagesWithPaginationInfo.hasMorePages

        // Every index-based step below treats a higher index as further along the displayed list,
        // so "last" means the end of the reversed list.
        val allMessages = messagesWithPaginationInfo.messages.reversed()

        // Evaluates to -1 when there is no temporary announcement, in which case the filter below
        // removes nothing.
        val temporaryIndex = allMessages.indexOfLast { message ->
            message is Message.AnnouncementMessage && message.visibility == Message.AnnouncementMessage.Visibility.TEMPORARY
        }

        // Counts any author other than the current user, including the announcement's own author,
        // so an announcement written by another user can be its own lastOtherIndex.
        val lastOtherIndex = allMessages.indexOfLast { it.author != ChatUser.CurrentUser }

        // Example: reversed list [own, temporary announcement, other-user text] gives
        // temporaryIndex 1 and lastOtherIndex 2, so this is true and the announcement is dropped;
        // had the announcement been last, both indexes would be equal and it would stay.
        val hasOtherAfterTemporary = lastOtherIndex > temporaryIndex

        // a temporary announcement is only kept if it is the last one and no other author's message follows it
        val messages = allMessages.filterIndexed { i, m ->
            !(m is Message.AnnouncementMessage && (m.visibility == Message.AnnouncementMessage.Visibility.TEMPORARY && (i != temporaryIndex || hasOtherAfterTemporary)))
        }

        // message grouping (~= WhatsApp bubbles)
        val groupedMessages = mutableListOf<List<Message>>()
        // A new run starts only where the previous message belongs to a different group, so the
        // runs together hold every remaining message exactly once and in order.
        for ((j, message) in messages.withIndex()) {
            val prevMessage = messages.getOrNull(j - 1)
            if (prevMessage == null || !isSameGroup(prevMessage, message)) {
                // Each candidate is compared with the run's first message, not its neighbour.
                // Example: authors A, A, B, A on one UTC day give the runs [A, A], [B], [A]. The
                // starting message always matches itself, so no run is empty.
                val group = messages.subList(j, messages.size).takeWhile {
                    isSameGroup(it, message)
                }
                groupedMessages += group
            }
        }

        // Relies on every run being non-empty, which the grouping above guarantees.
        val items = buildItemsFromGroups(groupedMessages)

        // When more pages exist, UuidMessage comes before every other item, including the first
        // section header.
        return when {
            hasMorePages -> listOf<ChatItem>(ChatItem.UuidMessage) + items
            else -> items
        }
    }

    /**
     * Emits, for each group in order, one SectionHeader followed by one item per message. Every
     * group must be non-empty, because group.first() and groupItems.first() throw
     * NoSuchElementException on an empty group.
     */
    fun buildItemsFromGroups(groups: List<List<Message>>): List<ChatItem> {
        val items = mutableListOf<ChatItem>()

        // These three indexes look only at each group's first message and are -1 when no group
        // matches.
        val lastOtherGroup = groups.indexOfLast { it.firstOrNull()?.author is ChatUser.OtherUser }
        val lastOwnGroup = groups.indexOfLast { it.firstOrNull()?.author is ChatUser.CurrentUser }
        // Same as lastOtherGroup but ignores groups whose first message is a typing indicator, so
        // a typing bubble does not count as a reply to the current user.
        val lastNonTypingOtherGroup = groups.indexOfLast {
            val m = it.firstOrNull()
            m?.author is ChatUser.OtherUser && m !is Message.TypingOnMessage
        }

        for ((i, group) in groups.withIndex()) {
            val firstItem = group.first()
            // True only for the final other-user group when no own group comes after it. Example:
            // groups [own, other, own] give lastOtherGroup 1 and lastOwnGroup 2, so no group
            // qualifies and quick buttons stay hidden.
            val isLastAgentMessage = (i == lastOtherGroup && i > lastOwnGroup)
            // Example: groups [own, other-typing] give lastOwnGroup 0 and lastNonTypingOtherGroup
            // -1, so the own group still shows delivered or read status while the other user
            // types.
            val isLastOwnMessage = (i == lastOwnGroup && i > lastNonTypingOtherGroup)
            // Header decisions compare only against the first message of the previous group, or
            // null for the first group.
            val prevMessage = groups.getOrNull(i - 1)?.first()

            // The header id is derived from the run's first message id. The date is shown when
            // isSameUtcDay says the previous group's first message falls on another UTC day; for
            // the first group the comparison is against the current time, so it shows a date
            // unless the message is from today.
            val sectionHeader = ChatItem.SectionHeader(
                id = "${firstItem.id}-section-header",
                dateTime = firstItem.dateTime,
                authorData = when (val author = firstItem.author) {
                    is ChatUser.OtherUser -> {
                        // Fetched per other-user group, so a configuration change between calls
                        // takes effect on the next build.
                        val layoutConfiguration = getLayoutConfigurationUseCase.layoutConfigurationRepository.getUser()

                        // Example: firstName null and lastName "Smith" give "Smith" in FULL_NAME
                        // mode but "" in FIRST_NAME mode, which the blank check turns into null.
                        val authorName: String? = when (layoutConfiguration.consultantNameMode) {
                            ConsultantNameMode.HIDDEN ->
                                null
                            ConsultantNameMode.FIRST_NAME ->
                                "${author.firstName.orEmpty()}".trim()
                            ConsultantNameMode.FULL_NAME ->
                                "${author.firstName.orEmpty()} ${author.lastName.orEmpty()}".trim()
                        }.let { if (it.isNullOrBlank()) null else it }

                        // The avatar URL is kept only when the configuration allows consultant
                        // avatars; otherwise it becomes null.
                        val authorImageUrl = author.imageUrl
                            ?.takeIf { layoutConfiguration.showConsultantAvatar }

                        // Consecutive groups differ in author or UTC day, so showAuthor is false
                        // only when the same author continues across a day boundary, and the name
                        // is not repeated.
                        val showAuthor = prevMessage?.author == null || prevMessage.author != firstItem.author
                        // A header with neither a name nor an avatar falls back to NoAuthorData
                        // instead of an empty NamedAuthorData.
                        if (!showAuthor || (authorName == null && authorImageUrl == null)) {
                            ChatItem.SectionHeader.AuthorData.NoAuthorData
                        } else {
                            ChatItem.SectionHeader.AuthorData.NamedAuthorData(
                                name = authorName,
                                avatarUrl = authorImageUrl,
                            )
                        }
                    }

                    is ChatUser.CurrentUser -> ChatItem.SectionHeader.AuthorData.NoAuthorData
                },
                showDateTime = !(
                    prevMessage?.dateTime ?: ZonedDateTime.now()).isSameUtcDay(
                    firstItem.dateTime,
                )
            )

            // Maps each message to its UI item; the result is made mutable so the section header
            // can be inserted at the front afterwards.
            val groupItems = group.mapIndexed<Message, ChatItem> { j, message ->
                val isLastInGroup = j == group.lastIndex
                // A single-message group is ONLY_ONE even though index 0 is also its last index,
                // which is why that case is checked first.
                val groupPosition = when {
                    group.size == 1 -> ItemPosition.ONLY_ONE
                    j == 0 -> ItemPosition.FIRST
                    isLastInGroup -> ItemPosition.LAST
                    else -> ItemPosition.MIDDLE
                }

                // Quick buttons appear only on the very last message of the last other-user group
                // that no own message follows.
                val showQuickReplyButtons = isLastAgentMessage && isLastInGroup

                // delivered and read states are only shown on the last own message
                val showReadStatus = isLastOwnMessage && isLastInGroup
                // Status is computed only for the current user's messages; other authors' items
                // get null.
                val snType = if (message.author == ChatUser.CurrentUser) {
                    when {
                        // Uploading and error states show on any own message, wherever it sits;
                        // delivered and read states depend on showReadStatus.
                        message.messageStatus == MessageStatus.UPLOADING -> MessageDeliveryStatus.UPLOADING
                        message.messageStatus == MessageStatus.ERROR -> MessageDeliveryStatus.ERROR
                        showReadStatus && message.messageStatus == MessageStatus.DELIVERED -> MessageDeliveryStatus.DELIVERED
                        showReadStatus && message.messageStatus == MessageStatus.READ -> MessageDeliveryStatus.READ
                        else -> null
                    }
                } else {
                    // Messages from other authors carry no delivery status.
                    null
                }

                // One branch per message type; each copies the shared fields and adds the
                // type-specific payload.
                when (message) {
                    is Message.TextMessage -> ChatItem.MessageBase.TextMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        text = message.text,
                    )

                    is Message.QuickButtonsMessage -> ChatItem.MessageBase.QuickButtonsMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = message.buttons.map { ChatItemQuickButton(it.id, it.caption) },
                        showQuickButtons = showQuickReplyButtons,
                    )

                    is Message.ButtonMessage -> ChatItem.MessageBase.ButtonMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        caption = message.caption,
                        buttonId = message.buttonId,
                    )

                    is Message.ImageMessage -> ChatItem.MessageBase.MediaMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        buttons = message.buttons.toActionButtons(),
                        mediaType = Media.ImageMedia(message.url),
                        mediaRatio = message.dimensions.toMediaRatio(isCustomAllowed = false),
                    )

                    is Message.VideoMessage -> ChatItem.MessageBase.MediaMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        buttons = message.buttons.toActionButtons(),
                        mediaType = Media.VideoMedia(message.url),
                        mediaRatio = MediaRatio.SquareMediaRatio,
                    )

                    is Message.PersistentButtonsMessage -> ChatItem.MessageBase.ActionButtonsMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = message.buttons.toActionButtons(),
                    )

                    is Message.CallButtonMessage -> ChatItem.MessageBase.ActionButtonsMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = listOf(message.callActionButton.toActionButton()),
                    )

                    is Message.UrlButtonMessage -> ChatItem.MessageBase.ActionButtonsMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = listOf(message.urlActionButton.toActionButton()),
                    )

                    is Message.CarouselMessage -> ChatItem.MessageBase.CarouselMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        elements = message.elements.mapIndexed { elementIndex, item ->
                            val aspectRatio = when (message.ratio) {
                                // Only HORIZONTAL maps to a landscape ratio; UNKNOWN, VERTICAL and
                                // SQUARE all fall back to square.
                                CarouselRatio.UNKNOWN -> MediaRatio.SquareMediaRatio
                                CarouselRatio.HORIZONTAL -> MediaRatio.LandscapeMediaRatio
                                CarouselRatio.VERTICAL -> MediaRatio.SquareMediaRatio
                                CarouselRatio.SQUARE -> MediaRatio.SquareMediaRatio
                            }
                            // A one-element carousel is handled first because its index 0 is also
                            // lastIndex; it combines the group position with VERTICAL_ONLY_ONE.
                            val cellPosition = if (message.elements.size == 1) {
                                when (groupPosition) {
                                    ItemPosition.ONLY_ONE -> CellPosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE
                                    ItemPosition.FIRST -> CellPosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE
                                    ItemPosition.MIDDLE -> CellPosition.HORIZONTAL_MIDDLE_VERTICAL_ONLY_ONE
                                    ItemPosition.LAST -> CellPosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE
                                }
                            } else when (elementIndex) {
                                // In a multi-element carousel, only the first element carries the
                                // group position. Example: with three elements in a FIRST group,
                                // indexes 0, 1 and 2 become HORIZONTAL_FIRST_VERTICAL_FIRST,
                                // MIDDLE and LAST.
                                0 -> when (groupPosition) {
                                    ItemPosition.ONLY_ONE -> CellPosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST
                                    ItemPosition.FIRST -> CellPosition.HORIZONTAL_FIRST_VERTICAL_FIRST
                                    ItemPosition.MIDDLE -> CellPosition.HORIZONTAL_MIDDLE_VERTICAL_FIRST
                                    ItemPosition.LAST -> CellPosition.HORIZONTAL_LAST_VERTICAL_FIRST
                                }
                                // Matches the final element of a carousel with two or more
                                // elements; elements between the first and last fall through to
                                // MIDDLE.
                                message.elements.lastIndex -> CellPosition.LAST
                                else -> CellPosition.MIDDLE
                            }

                            // Each element carries its own author thumbnail, taken from the
                            // element rather than from the enclosing message.
                            CarouselTemplateElement(
                                title = item.title,
                                subtitle = item.subtitle,
                                imageUrl = item.imageUrl,
                                buttons = item.buttons.toActionButtons(),
                                mediaRatio = aspectRatio,
                                carouselElementGroupPosition = cellPosition,
                                author = item.author.toThumbnail(),
                            )
                        },
                    )

                    is Message.FileMessage -> when (message.fileType) {
                        // JPEG, PNG and GIF files render as image files, and unlike ImageMessage
                        // they may use a custom media ratio from their dimensions.
                        FileType.JPEG,
                        FileType.PNG,
                        FileType.GIF -> ChatItem.MessageBase.ImageFileMessage(
                            messageId = message.id,
                            dateTime = message.dateTime,
                            author = message.author.toThumbnail(),
                            messageStatus = snType,
                            groupPosition = groupPosition,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            contentUri = message.contentUri,
                            mediaRatio = message.dimensions.toMediaRatio(isCustomAllowed = true),
                        )

                        // MP4 files get a video-file item without a media ratio, unlike
                        // VideoMessage, which is fixed to square.
                        FileType.MP4 -> ChatItem.MessageBase.VideoFileMessage(
                            messageId = message.id,
                            dateTime = message.dateTime,
                            author = message.author.toThumbnail(),
                            messageStatus = snType,
                            groupPosition = groupPosition,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            contentUri = message.contentUri,
                        )

                        // Every remaining file type becomes a generic file item with an icon kind
                        // and a download state.
                        FileType.PDF,
                        FileType.MP3,
                        FileType.AAC,
                        FileType.UNKNOWN,
                        -> ChatItem.MessageBase.GenericFileMessage(
                            messageId = message.id,
                            dateTime = message.dateTime,
                            author = message.author.toThumbnail(),
                            messageStatus = snType,
                            groupPosition = groupPosition,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            contentUri = message.contentUri,
                            fileIconType = when (message.fileType) {
                                FileType.JPEG,
                                FileType.PNG,
                                -> AttachmentKind.IMAGE

                                FileType.MP4 -> AttachmentKind.VIDEO
                                FileType.GIF -> AttachmentKind.GIF
                                FileType.PDF -> AttachmentKind.PDF
                                FileType.AAC,
                                FileType.MP3,
                                -> AttachmentKind.AUDIO

                                FileType.UNKNOWN -> AttachmentKind.UNKNOWN
                            },
                            fileDownloadStatus = when (message.fileDownloadStatus) {
                                // Each model download status maps one-to-one to the UI download
                                // state of the same name.
                                FileDownloadStatus.TO_DOWNLOAD -> AttachmentDownloadState.TO_DOWNLOAD
                                FileDownloadStatus.DOWNLOADING -> AttachmentDownloadState.DOWNLOADING
                                FileDownloadStatus.DOWNLOAD_COMPLETED -> AttachmentDownloadState.DOWNLOAD_COMPLETED
                                FileDownloadStatus.NONE -> AttachmentDownloadState.NONE
                            }
                        )
                    }

                    is Message.TypingOnMessage -> ChatItem.MessageBase.TypingOnMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                    )

                    is Message.AnnouncementMessage -> ChatItem.MessageBase.AnnouncementMessage(
                        messageId = message.id,
                        dateTime = message.dateTime,
                        author = message.author.toThumbnail(),
                        messageStatus = snType,
                        groupPosition = groupPosition,
                        showDetails = message.showDetails,
                        text = message.text,
                    )
                }
            }.toMutableList()

            // Replaces index 0 with the header and reinserts the original first item at index 1.
            // Example: [m1, m2] becomes [header, m1, m2].
            groupItems.first().also { firstGroupItem ->
                groupItems[0] = sectionHeader
                groupItems.add(1, firstGroupItem)
            }

            // Header and messages are appended in group order, so the output keeps the order of
            // the input messages.
            items += groupItems
        }
        // Holds every group's header followed by its messages, in the order the groups were given.
        return items
    }

    /**
     * Two messages share a group when their authors are equal and isSameUtcDay reports the same
     * UTC day; the time of day and the message type play no part.
     */
    fun isSameGroup(one: Message, two: Message) =
        one.author == two.author && one.dateTime.isSameUtcDay(two.dateTime)
}
