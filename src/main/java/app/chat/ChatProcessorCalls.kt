package app.chat

import app.chat.processor.ChatProcessor

// The names ChatViewModel2 calls its chat processor by.

internal fun ChatProcessor.observeMessages() = messages()

/** True while the conversation is being connected and loaded. */
internal fun ChatProcessor.observeIsActive() = connected()

internal fun ChatProcessor.connect(@Suppress("UNUSED_PARAMETER") reconnect: Boolean) = start()

internal fun ChatProcessor.findFileData(fileId: String) = getFileData(fileId)

internal fun ChatProcessor.findFileDownloadData(fileId: String) = getFileDownloadData(fileId)

/** A failed download leaves the file to be downloaded again. */
internal fun ChatProcessor.onFileDownloadFailed(fileId: String) = queueDownload(fileId)

internal fun ChatProcessor.cleanup() = resetChat()

internal fun ChatProcessor.disconnect() = resetChat()
