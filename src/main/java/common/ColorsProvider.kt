/*
 * Lets this package name the app.ui.colors provider type directly.
 */
package common

typealias ColorsProvider = app.ui.colors.ColorsProvider
