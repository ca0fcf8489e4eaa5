/*
 * Tracks whether Wi-Fi or cellular is connected and publishes the combined answer. Each transport
 * has its own Boolean flow, seeded at construction from the current network list and then updated
 * by a ConnectivityManager callback registered with a request for that transport. A collector
 * launched on an IO-dispatched ResettableScope ORs the two flows into anyConnected, which backs
 * both isConnected and observeConnected.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.network.InternetConnectionStatusChecker
import app.flow.ResettableScope
import app.flow.latestFlow
import app.flow.launchCollectFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [InternetConnectionStatusChecker] implementation
 * which monitors the Wi-Fi and cellular network state, and exposes a
 * flow which reflects whether either of them is connected
 */
internal class NetworkStateMonitor(context: Context) : InternetConnectionStatusChecker {
    /**
     * This is null when the service lookup fails or returns another type; every use is null-safe,
     * so both seeds are then false and no callbacks are registered.
     */
    private val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * These two are internal so that WifiNetworkCallback and MobileNetworkCallback can emit into
     * them.
     */
    internal val wifiState = latestFlow<Boolean>()
    internal val mobileState = latestFlow<Boolean>()
    private val anyConnected = latestFlow<Boolean>()

    private val scope = ResettableScope(Dispatchers.IO)

    init {

        wifiState.tryEmit(
            hasNetworkType(ConnectivityManager.TYPE_WIFI)
        )

        mobileState.tryEmit(
            hasNetworkType(ConnectivityManager.TYPE_MOBILE)
        )

        connectivityManager?.run {
            val wifiRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            val wifiNetworkCallback = WifiNetworkCallback(this@NetworkStateMonitor)

            registerNetworkCallback(wifiRequest, wifiNetworkCallback)
        }

        connectivityManager?.run {
            val mobileRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val mobileNetworkCallback = MobileNetworkCallback(this@NetworkStateMonitor)

            registerNetworkCallback(mobileRequest, mobileNetworkCallback)
        }

        launchCollectFlow(
            scope = scope,
            flowProvider = {
                combine(wifiState, mobileState) { w, m -> w to m }
            },
            onEach = { (w, m) ->
                anyConnected.tryEmit(w || m)
            }
        )
    }

    /**
     * Reads the replay cache without suspending, so it returns false until the collector has
     * emitted a first value.
     */
    override val isConnected: Boolean
        get() = anyConnected.replayCache.firstOrNull() ?: false

    override val observeConnected: Flow<Boolean>
        get() = anyConnected.asSharedFlow()

    /**
     * The first network entry whose legacy type matches decides the result; no match or no manager
     * gives false.
     */
    private fun hasNetworkType(type: Int): Boolean {
        return connectivityManager
            ?.allNetworkInfo
            ?.find { it.type == type }
            ?.isConnected ?: false
    }
}
