package app.wiring

import app.helper.FileHelper

/**
 * Only carries the given FileHelper and adds no behaviour.
 */
class FileHelperProvider(
    val fileHelper: FileHelper,
)
