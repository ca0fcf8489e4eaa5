/*
 * Describes one file: its id, type, MIME type and download state; the URL, name and content URI
 * may each be null.
 */
package app.model

data class FileData(
    val fileId: String,
    val fileType: FileType,
    val fileUrl: String?,
    val fileName: String?,
    val fileMimeType: MimeType,
    val contentUri: ContentUri?,
    val fileDownloadStatus: DownloadStatus,
)
