package providers

/**
 * Makes app.ui.colors.ColorsProvider usable under this package's name.
 */
typealias ColorsProvider = app.ui.colors.ColorsProvider
