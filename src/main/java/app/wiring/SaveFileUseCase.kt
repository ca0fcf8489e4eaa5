package app.wiring

import app.files.FileHelper

/**
 * Takes the same FileHelper dependency as ReadFileUseCase.
 */
internal class SaveFileUseCase(
    val fileHelper: FileHelper
)
