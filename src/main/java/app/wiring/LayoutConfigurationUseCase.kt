/*
 * Holds a UserProvider as the layout configuration source, with no methods.
 */
package app.wiring

import app.repository.UserProvider

internal class LayoutConfigurationUseCase(
    private val layoutConfigurationRepository: UserProvider
)
