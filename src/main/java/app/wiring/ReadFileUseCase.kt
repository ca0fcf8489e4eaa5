package app.wiring

import app.files.FileHelper

/**
 * Wraps a FileHelper, kept private so callers cannot reach it directly.
 */
internal class ReadFileUseCase(
    private val fileHelper: FileHelper
)
