/*
 * Holds a single SettingsProvider reference and adds no behaviour of its own.
 */
package app.wiring

import app.repository.SettingsProvider

class StringsConfigHolder(
    val stringsConfigurationRepository: SettingsProvider,
)
