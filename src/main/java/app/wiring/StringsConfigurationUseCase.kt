/*
 * Privately holds a SettingsProvider as the strings configuration source, with no methods.
 */
package app.wiring

import app.repository.SettingsProvider

internal class StringsConfigurationUseCase(
    private val stringsConfigurationRepository: SettingsProvider
)
