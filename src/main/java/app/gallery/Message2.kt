/*
 * Models the items of a chat list as one closed type hierarchy. MessageBase subtypes hold authored
 * messages with a delivery status, group position and details flag. SectionHeader holds a date and
 * author header, and UuidMessage is a single item that carries only an id. Every item exposes id
 * through the root: MessageBase subtypes pass their messageId up into it, while SectionHeader
 * overrides it directly. Because the classes are sealed, a `when` expression over Message2 or
 * MessageBase must cover each subtype, so adding one makes every such expression fail to compile
 * until it handles the new case.
 */
package app.gallery

import app.model.ContentUri
import java.time.ZonedDateTime
import java.util.UUID

/**
 * id is open, so a subtype can either pass a value up through the constructor or override the
 * property; both paths end with the same string as the item's id.
 */
sealed class Message2(open val id: String) {

    // Status, position and detail flags are stored by each concrete message type.
    sealed class MessageBase(
        open val messageId: String,
        open val dateTime: ZonedDateTime,
        open val author: MelveRio,
        messageStatus: MessageDeliveryStatus?,
        groupPosition: ItemPosition,
        showDetails: Boolean,
    ) : Message2(messageId) {

        /**
         * Like each sibling, this is a data class whose properties are all val, so equals,
         * hashCode and copy use only its own constructor properties. Changing the status or
         * position means building a new instance, for example with copy, which keeps messageId and
         * therefore id.
         */
        data class TextMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val text: String,
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        data class ButtonMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val caption: String,
            val buttonId: String,
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * showQuickButtons is independent of buttons, so a message can keep a non-empty button
         * list while the flag is false.
         */
        data class QuickButtonsMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val message: String,
            val buttons: List<ChatItemQuickButton>,
            val showQuickButtons: Boolean
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * Both mediaType and mediaRatio are required here, with no defaults.
         */
        data class MediaMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val buttons: List<ChatItemButton>,
            val mediaType: Media,
            val mediaRatio: MediaRatio
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        data class ActionButtonsMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val message: String,
            val buttons: List<ChatItemButton>
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        data class CarouselMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val elements: List<CarouselTemplateElement>
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * fileName, fileUrl and contentUri may each be null, so code reading this message must
         * handle a file known only by fileId; fileIconType and fileDownloadStatus are always set.
         */
        data class GenericFileMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val fileIconType: AttachmentKind,
            val fileDownloadStatus: AttachmentDownloadState
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * Has the same file fields as GenericFileMessage but no icon or download state, and
         * mediaRatio has no default, so every constructor call must supply one.
         */
        data class ImageFileMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val mediaRatio: MediaRatio
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * Unlike ImageFile, the ratio may be omitted and falls back to MediaRatio.SquareMediaRatio.
         */
        data class VideoFileMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val mediaRatio: MediaRatio = MediaRatio.SquareMediaRatio
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        /**
         * Carries only the shared fields, so two instances built from the same id, time, author
         * and flags compare equal.
         */
        data class TypingOnMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)

        data class AnnouncementMessage(
            override val messageId: String,
            override val dateTime: ZonedDateTime,
            override val author: MelveRio,
            val messageStatus: MessageDeliveryStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val text: String
        ) : MessageBase(messageId, dateTime, author, messageStatus, groupPosition, showDetails)
    }

    /**
     * Not a MessageBase, so it has no status, position or details fields. As a data class, its
     * equality also compares authorData, which follows the rules of the AuthorData subtypes below.
     */
    data class SectionHeader(
        override val id: String,
        val dateTime: ZonedDateTime,
        val authorData: AuthorData,
        val showDateTime: Boolean
    ) : Message2(id) {
        /**
         * A sealed type, so a `when` expression on authorData needs only the two branches declared
         * here.
         */
        sealed class AuthorData {
            /**
             * As an object, it is a single instance, and every NoAuthorData reference compares
             * equal.
             */
            object NoAuthorData : AuthorData()
            /**
             * A plain class rather than a data class, so two instances with the same name and
             * avatarUrl are not equal. That difference also makes the SectionHeaders holding them
             * unequal.
             */
            class NamedAuthorData(val name: String?, val avatarUrl: String?) : AuthorData()
        }
    }

    /**
     * Being an object, its UUID is generated once when the object is first initialized and then
     * stays fixed for the life of the process, so every reference shares that one id.
     */
    object UuidMessage : Message2(UUID.randomUUID().toString())
}
