package app.network

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the device has an internet connection.
 */
interface InternetConnectionStatusChecker {
    val isConnected: Boolean
    val observeConnected: Flow<Boolean>
}

/**
 * Tells whether the app may write downloaded files to shared storage.
 */
interface NetworkSource {
    val hasStoragePermissions: Boolean
}

/**
 * Tells whether the chat subscription websocket is connected.
 */
interface WebSocketConnectionStatusChecker {
    val state: Flow<Boolean>
}
