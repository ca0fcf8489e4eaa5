/*
 * Exposes a FileUploader publicly under the name systemDownloadManager, with no methods.
 */
package app.wiring

import eu.cyrotix.upload.FileUploader

internal class SystemDownloadUseCase(
    val systemDownloadManager: FileUploader
)
