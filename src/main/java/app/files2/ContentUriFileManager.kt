/*
 * Reads names, sizes, types and contents of files behind content URIs through the context's
 * ContentResolver. queryFileInfo fetches display name and size from one cursor row, and
 * getFileName, getFileSize, getFileType and copyToTempFile all build on that lookup.
 * copyToTempFile streams the content into a new file in the external cache directory, which is
 * left for the caller to delete. getImageDimensions makes such a copy, reads its bounds and
 * deletes it. Failures are logged and turned into null or false in queryFileInfo,
 * getImageDimensions and deleteFile.
 */
package app.files2

import ai.priledex.PriledexLogger
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import app.files.FileHelper
import app.media.toFileType
import app.model.ContentUri
import app.model.Dimensions
import app.model.FileType
import app.model.MimeType
import app.model.fromFile
import app.model.fromFileName
import eu.cyrotix.ui.R
import java.io.File
import java.io.FileOutputStream

class ContentUriFileManager(val context: Context) : FileHelper {

    override fun getImageDimensions(contentUri: ContentUri): Dimensions? {
        // The copy is made before the try, so an exception while copying reaches the caller; once
        // the copy exists, the finally block deletes it on every path, including the early
        // returns.
        val tempFile = copyToTempFile(contentUri)
        try {
            // The image check goes by the copied file's detected MimeType, not by anything
            // reported for the URI.
            val mimeType = fromFile(tempFile)
            // the first three MimeType entries are the image types
            return when (mimeType.ordinal) {
                0, 1, 2 -> {
                    // With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight
                    // and allocates no pixels, so decodeFile's return value is ignored; if
                    // decoding fails, both fields are -1 and those values are returned.
                    BitmapFactory.Options().also { options ->
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(tempFile.absolutePath, options)
                    }.let { options ->
                        Dimensions(options.outWidth, options.outHeight)
                    }
                }

                else -> {
                    PriledexLogger.debug("Dimensions are available only for image files")
                    null
                }
            }
        } catch (e: Exception) {
            PriledexLogger.errorThrowable(e)
            return null
        } finally {
            deleteFile(file = tempFile)
        }
    }

    override fun getFileName(contentUri: ContentUri): String? {
        return queryFileInfo(contentUri = contentUri)?.fileName
    }

    override fun copyToTempFile(contentUri: ContentUri): File {
        val uri = Uri.parse(contentUri.stringValue)
        // Only the first and last dot-separated parts are used: "photo.jpg" gives prefix "photo"
        // and suffix ".jpg", "a.tar.gz" gives "a" and ".gz", and "notes" gives "notes" and
        // ".notes". A null name falls back to the string resource as prefix with suffix ".".
        // File.createTempFile rejects prefixes shorter than three characters.
        val fileNameWithoutExtension =
            getFileName(contentUri)?.split(".")
        val tempFile =
            File.createTempFile(fileNameWithoutExtension?.firstOrNull() ?: context.getString(R.string.priledex_default_file_name_without_prefix),
                ".${fileNameWithoutExtension?.lastOrNull() ?: ""}",
                context.externalCacheDir)
        // If the resolver returns no stream, the empty temp file is still returned; use closes
        // both streams.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(tempFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return tempFile
    }

    override fun hasMimeType(contentUri: ContentUri): Boolean {
        val uri = Uri.parse(contentUri.stringValue)
        val mimeType = context.contentResolver.getType(uri)

        // Only whether the resolver reports a type matters; the type itself is discarded.
        return mimeType != null
    }

    override fun getFileType(contentUri: ContentUri): FileType {
        val fileName = getFileName(contentUri) ?: return FileType.UNKNOWN
        // The type comes from the display name's extension, not from the content.
        return fromFileName(fileName).toFileType()
    }

    override fun getFileCategory(file: File): MimeType {
        return fromFileName(file.name)
    }

    override fun getFileSize(contentUri: ContentUri): Long? {
        return queryFileInfo(contentUri = contentUri)?.fileSizeBytes
    }

    fun queryFileInfo(contentUri: ContentUri): ContentResolverFileInfo? {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return try {
            val uri = Uri.parse(contentUri.stringValue)
            // use closes the cursor; a null cursor returns null from queryFileInfo itself.
            context.contentResolver.query(uri, projection, null, null, null).use { it ->
                it ?: return null

                // A missing column throws here and is logged by the catch below, giving null.
                val nameColumnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val sizeColumnIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)

                // Only the first row is read.
                it.moveToFirst()

                val name = it.getString(nameColumnIndex)
                val size = it.getLong(sizeColumnIndex)

                ContentResolverFileInfo(fileName = name, fileSizeBytes = size)
            }
        } catch (e: Exception) {
            PriledexLogger.errorThrowable(e)
            null
        }
    }

    override fun deleteFile(file: File): Boolean {
        return try {
            // delete returns false when the file is not removed; a thrown exception also yields
            // false.
            file.delete()
        } catch (e: Exception) {
            PriledexLogger.errorThrowable(e)
            false
        }
    }

    /**
     * Holds the display name and byte size read from a single cursor row.
     */
    data class ContentResolverFileInfo(val fileName: String, val fileSizeBytes: Long)
}
