/*
 * Gives this package a second name for the strings provider type.
 */
package app.ui.providers

typealias StringsProvider = app.strings.StringsProvider
