/*
 * Connectivity callback that feeds Wi-Fi availability into the monitor's wifiState flow: it emits
 * true when a network becomes available and false when one is lost or none is found.
 */
package app.network

import android.net.ConnectivityManager

internal class WifiNetworkCallback(private val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: android.net.Network) {
        super.onAvailable(network)
        monitor.wifiState.tryEmit(true)
    }

    override fun onLost(network: android.net.Network) {
        super.onLost(network)
        monitor.wifiState.tryEmit(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        monitor.wifiState.tryEmit(false)
    }
}
