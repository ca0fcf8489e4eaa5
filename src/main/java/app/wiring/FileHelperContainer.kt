/*
 * Holds a single FileHelper reference and adds no behaviour of its own.
 */
package app.wiring

import app.files.FileHelper

class FileHelperContainer(
    val fileHelper: FileHelper,
)
