/*
 * Input for fetching a file; unlike FileData, the URL is required here.
 */
package app.model

data class FileDownloadData(
    val fileId: String,
    val fileUrl: String,
    val fileMimeType: MimeType,
    val fileName: String?,
)
