/*
 * Describes a file after upload: its id, URL and type, with an optional name and dimensions.
 */
package app.model

data class UploadedFileData constructor(
    val fileId: String,
    val fileUrl: String,
    val fileType: FileType,
    val fileName: String? = null,
    val dimensions: Dimensions? = null
)
