/*
 * Holds a single ConfigProvider reference and adds no behaviour of its own.
 */
package app.wiring

import app.repository.ConfigProvider

class WidgetConfigHolder(
    val widgetConfigRepository: ConfigProvider,
)
