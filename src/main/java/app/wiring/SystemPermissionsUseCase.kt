package app.wiring

import checkers.NetworkSource

/**
 * The permissions checker parameter is typed as NetworkSource, whatever its name suggests.
 */
internal class SystemPermissionsUseCase(
    private val systemPermissionsChecker: NetworkSource
)
