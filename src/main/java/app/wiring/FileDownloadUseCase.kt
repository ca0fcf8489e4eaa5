package app.wiring

import app.files.FileHelper

/**
 * Downloads rely only on the FileHelper passed in.
 */
internal class FileDownloadUseCase(
    val fileHelper: FileHelper
)
