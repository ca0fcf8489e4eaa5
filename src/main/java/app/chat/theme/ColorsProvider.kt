/*
 * Lets chat theme code use the shared colour provider under this package's name.
 */
package app.chat.theme

typealias ColorsProvider = app.ui.colors.ColorsProvider
