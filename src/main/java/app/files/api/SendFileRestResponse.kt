/*
 * Holds the file identifier that the server returns after a file is sent.
 */
package app.files.api

data class SendFileRestResponse(
    val fileId: String
)
