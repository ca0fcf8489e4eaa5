/*
 * Connectivity callback that feeds cellular availability into the monitor's mobileState flow: it
 * emits true when a network becomes available and false when one is lost or none is found.
 */
package app.network

import android.net.ConnectivityManager

internal class MobileNetworkCallback(private val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: android.net.Network) {
        super.onAvailable(network)
        monitor.mobileState.tryEmit(true)
    }

    override fun onLost(network: android.net.Network) {
        super.onLost(network)
        monitor.mobileState.tryEmit(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        monitor.mobileState.tryEmit(false)
    }
}
