/*
 * Lets chat theme code use the shared strings provider under this package's name.
 */
package app.chat.theme

typealias StringsProvider = app.strings.StringsProvider
