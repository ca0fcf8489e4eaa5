package app.wiring

import app.files.FileHelper

/**
 * Takes the same FileHelper dependency as ReadFileUseCase, held as a private value.
 */
internal class SaveFileUseCase(
    private val fileHelper: FileHelper
)
