/*
 * Lets the config package name the app.strings provider type.
 */
package config

typealias StringsProvider = app.strings.StringsProvider
