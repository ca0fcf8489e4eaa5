package app.wiring

import files.FileHelper

/**
 * Wraps a FileHelper, kept private so callers cannot reach it directly.
 */
internal class ReadFileUseCase(
    private val fileHelper: FileHelper
)
