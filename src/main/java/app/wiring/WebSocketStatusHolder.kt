/*
 * Holds a single WebSocketConnectionStatusChecker reference and adds no behaviour of its own.
 */
package app.wiring

import app.network.WebSocketConnectionStatusChecker

class WebSocketStatusHolder(
    val webSocketConnectionStatusChecker: WebSocketConnectionStatusChecker,
)
