package app.wiring

import app.files.FileHelper

/**
 * Downloads rely only on the FileHelper passed in, which is held privately.
 */
internal class FileDownloadUseCase(
    private val fileHelper: FileHelper
)
