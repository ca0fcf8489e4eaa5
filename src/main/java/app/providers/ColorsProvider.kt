/*
 * Lets app.providers code name the chat colour provider directly.
 */
package app.providers

typealias ColorsProvider = app.ui.colors.ColorsProvider
