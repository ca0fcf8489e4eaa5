/*
 * Exposes a NetworkSource publicly as systemPermissionsChecker and declares no methods.
 */
package app.wiring

import app.network.NetworkSource

internal class SystemPermissionsUseCase(
    val systemPermissionsChecker: NetworkSource
)
