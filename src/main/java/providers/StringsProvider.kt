package providers

/**
 * Makes app.strings.StringsProvider usable under this package's name.
 */
typealias StringsProvider = app.strings.StringsProvider
