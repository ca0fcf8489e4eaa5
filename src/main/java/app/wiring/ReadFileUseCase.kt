package app.wiring

import app.files.FileHelper

/**
 * Wraps a FileHelper.
 */
internal class ReadFileUseCase(
    val fileHelper: FileHelper
)
