package app.files

import app.model.ContentUri
import app.model.Dimensions
import app.model.FileType
import app.model.MimeType
import java.io.File

/**
 * Reads the files the user picks (content URIs) and the temporary copies made of them.
 */
interface FileHelper {
    fun getImageDimensions(contentUri: ContentUri): Dimensions?
    fun getFileName(contentUri: ContentUri): String?
    fun copyToTempFile(contentUri: ContentUri): File
    fun hasMimeType(contentUri: ContentUri): Boolean
    fun getFileType(contentUri: ContentUri): FileType
    fun getFileCategory(file: File): MimeType
    fun getFileSize(contentUri: ContentUri): Long?
    fun deleteFile(file: File): Boolean
}
