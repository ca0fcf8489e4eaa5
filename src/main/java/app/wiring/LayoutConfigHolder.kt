/*
 * Holds a single UserProvider reference and adds no behaviour of its own.
 */
package app.wiring

import app.repository.UserProvider

class LayoutConfigHolder(
    val layoutConfigurationRepository: UserProvider,
)
