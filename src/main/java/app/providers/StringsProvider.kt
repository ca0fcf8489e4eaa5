/*
 * Lets app.providers code name the chat strings provider directly.
 */
package app.providers

typealias StringsProvider = app.strings.StringsProvider
