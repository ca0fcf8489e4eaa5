/*
 * Models chat messages as a sealed family of immutable data-class variants: every variant carries
 * the shared id, author, timestamp, status and details flag from the base, and adds its own
 * payload. Because the base is sealed, a `when` over Message2 can cover all variants without an
 * else branch, and adding a variant makes every such `when` incomplete until it handles it. Each
 * variant replaces the generated toString with a hand-written label, so output formats change only
 * when those strings are edited.
 */
package app.model

import java.time.ZonedDateTime

sealed class Message2 {
    abstract val id: String
    abstract val author: ChatUser
    abstract val dateTime: ZonedDateTime
    abstract val messageStatus: MessageStatus
    /**
     * Declared abstract so each variant decides whether it is a constructor parameter, and
     * therefore part of equals, hashCode and copy, or a fixed body value as in TypingOnMessage.
     */
    abstract val showDetails: Boolean

    /**
     * Empty, but its presence lets other code declare extension functions or properties on
     * Message2.Companion, which are then called as Message2.name.
     */
    companion object {}

    data class TextMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val text: String
    ) : Message2() {
        /**
         * Only toString is overridden; equals, hashCode, copy and componentN stay generated from
         * all six constructor parameters.
         */
        override fun toString(): String {
            return "Text(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, text=$text)"
        }
    }

    data class ButtonMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val caption: String,
        val buttonId: String
    ) : Message2() {
        override fun toString(): String {
            return "Button(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, caption=$caption, buttonId=$buttonId)"
        }
    }

    /**
     * Holds QuickButton items, while the video, image and persistent-buttons variants hold
     * Button2, so code that renders buttons generically must handle both element types.
     */
    data class QuickButtonsMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val message: String,
        val buttons: List<QuickButton>
    ) : Message2() {
        override fun toString(): String {
            // The label ends in "Template" rather than the class name; the video, image,
            // persistent-buttons, URL-button, call-button and carousel variants follow the same
            // pattern, while text, button, file, typing and announcement use short names.
            return "QuickButtonsTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, message=$message, buttons=$buttons)"
        }
    }

    data class VideoMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val url: String,
        val buttons: List<Button2>
    ) : Message2() {
        override fun toString(): String {
            return "VideoTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, url=$url, buttons=$buttons)"
        }
    }

    data class ImageMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val url: String,
        val dimensions: Dimensions?,
        val buttons: List<Button2>
    ) : Message2() {
        override fun toString(): String {
            return "ImageTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, url=$url, dimensions=$dimensions, buttons=$buttons)"
        }
    }

    data class PersistentButtonsMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val message: String,
        val buttons: List<Button2>
    ) : Message2() {
        override fun toString(): String {
            return "PersistentButtonsTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, message=$message, buttons=$buttons)"
        }
    }

    /**
     * The button is typed as the Button2.UrlButton subtype, so only that kind of button can be
     * stored here without a cast.
     */
    data class UrlButtonMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val message: String,
        val urlActionButton: Button2.UrlButton
    ) : Message2() {
        override fun toString(): String {
            return "UrlButtonTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, message=$message, urlActionButton=$urlActionButton)"
        }
    }

    /**
     * Same shape as UrlButtonMessage, but the button is restricted to Button2.CallButton.
     */
    data class CallButtonMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val message: String,
        val callActionButton: Button2.CallButton
    ) : Message2() {
        override fun toString(): String {
            return "CallButtonTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, message=$message, callActionButton=$callActionButton)"
        }
    }

    data class CarouselMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val elements: List<CarouselTemplateElement>,
        val ratio: ImageOrientation
    ) : Message2() {
        override fun toString(): String {
            return "CarouselTemplate(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, elements=$elements, ratio=$ratio)"
        }
    }

    /**
     * Of the file fields, only fileId, fileType and fileDownloadStatus are non-null. Name, URL,
     * dimensions and content URI may all be absent.
     */
    data class FileMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val fileName: String?,
        val fileId: String,
        val fileUrl: String?,
        val dimensions: Dimensions?,
        val fileType: FileType,
        val contentUri: ContentUri?,
        val fileDownloadStatus: DownloadStatus
    ) : Message2() {

        /**
         * Built with a StringBuilder instead of one template string. A null field, such as a
         * missing fileUrl, is appended as the text "null", e.g. "fileUrl=null".
         */
        override fun toString(): String {
            return buildString {
                append("File(id=")
                append(id)
                append(", author=")
                append(author)
                append(", dateTime=")
                append(dateTime)
                append(", messageStatus=")
                append(messageStatus)
                append(", showDetails=")
                append(showDetails)
                append(", fileName=")
                append(fileName)
                append(", fileId=")
                append(fileId)
                append(", fileUrl=")
                append(fileUrl)
                append(", dimensions=")
                append(dimensions)
                append(", fileType=")
                append(fileType)
                append(", contentUri=")
                append(contentUri)
                append(", fileDownloadStatus=")
                append(fileDownloadStatus)
                append(")")
            }
        }
    }

    /**
     * Takes only the four shared values, with no payload and no showDetails parameter.
     */
    data class TypingOnMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus
    ) : Message2() {
        /**
         * Declared in the body, not the constructor, so it is always false. It is excluded from
         * equals, hashCode, copy and componentN: two typing messages equal in their four
         * parameters compare equal.
         */
        override val showDetails = false

        override fun toString(): String {
            // Omits showDetails, since it is constant for this variant.
            return "TypingOn(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus)"
        }
    }

    data class AnnouncementMessage(
        override val id: String,
        override val author: ChatUser,
        override val dateTime: ZonedDateTime,
        override val messageStatus: MessageStatus,
        override val showDetails: Boolean,
        val text: String,
        val visibility: Visibility
    ) : Message2() {
        override fun toString(): String {
            return "Announcement(id=$id, author=$author, dateTime=$dateTime, messageStatus=$messageStatus, showDetails=$showDetails, text=$text, visibility=$visibility)"
        }

        /**
         * The enum is nested in AnnouncementMessage, so outside code refers to it as
         * AnnouncementMessage.Visibility. It has two constants, and a `when` over it can be
         * exhaustive without an else branch.
         */
        enum class Visibility {
            PERSISTENT, TEMPORARY
        }
    }
}
