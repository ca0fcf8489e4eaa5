package theme

/**
 * Lets this package refer to app.ui.colors.ColorsProvider directly.
 */
typealias ColorsProvider = app.ui.colors.ColorsProvider
