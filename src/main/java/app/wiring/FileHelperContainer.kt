package app.wiring

import app.helper.FileHelper

/**
 * Only carries the given FileHelper and adds no behaviour.
 */
class FileHelperContainer(
    val fileHelper: FileHelper,
)
