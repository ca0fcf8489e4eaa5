/*
 * Privately holds the web socket connection checker and declares no methods of its own.
 */
package app.wiring

import app.network.WebSocketConnectionStatusChecker

internal class WebSocketStatusUseCase(
    private val webSocketConnectionStatusChecker: WebSocketConnectionStatusChecker
)
