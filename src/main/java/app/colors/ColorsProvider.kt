/*
 * Makes the shared colour provider from app.ui.colors available under the app.colors package name.
 */
package app.colors

typealias ColorsProvider = app.ui.colors.ColorsProvider
