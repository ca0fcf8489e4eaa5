/*
 * Maps a file or file name to a MimeType by the text after its last dot.
 */
package app.model

import java.io.File

fun fromFile(file: File): MimeType =
    fromFileName(file.name)

/**
 * Matching is case-sensitive, so "photo.JPG" gives APPLICATION_UNKNOWN, and a name without a dot
 * is compared whole.
 */
@Suppress("MagicNumber")
fun fromFileName(fileName: String): MimeType =
    when (fileName.split(".").lastOrNull()) {
        "aac" -> MimeType.AUDIO_AAC
        "gif" -> MimeType.IMAGE_GIF
        "jpeg", "jpg", "jfif", "pjpeg", "pjp" -> MimeType.IMAGE_JPEG
        "mp3" -> MimeType.AUDIO_MPEG
        "mp4" -> MimeType.VIDEO_MP4
        "pdf" -> MimeType.APPLICATION_PDF
        "png" -> MimeType.IMAGE_PNG
        else -> MimeType.APPLICATION_UNKNOWN
    }
