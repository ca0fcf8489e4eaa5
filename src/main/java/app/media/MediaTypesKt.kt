/*
 * Converts MimeType to FileType and back with two exhaustive when expressions that mirror each
 * other pair for pair, so a round trip returns the starting value.
 */
package app.media

import app.model.FileType
import app.model.FileType.*
import app.model.MimeType
import app.model.MimeType.*

public fun MimeType.toFileType(): FileType = when (this) {
    IMAGE_JPEG -> JPEG
    IMAGE_PNG -> PNG
    IMAGE_GIF -> GIF
    VIDEO_MP4 -> MP4
    APPLICATION_PDF -> PDF
    AUDIO_MPEG -> MP3
    AUDIO_AAC -> AAC
    APPLICATION_UNKNOWN -> UNKNOWN
}

public fun FileType.toMimeType(): MimeType = when (this) {
    JPEG -> IMAGE_JPEG
    PNG -> IMAGE_PNG
    GIF -> IMAGE_GIF
    MP4 -> VIDEO_MP4
    PDF -> APPLICATION_PDF
    MP3 -> AUDIO_MPEG
    AAC -> AUDIO_AAC
    UNKNOWN -> APPLICATION_UNKNOWN
}
