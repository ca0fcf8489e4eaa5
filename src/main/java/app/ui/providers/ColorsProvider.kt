/*
 * Gives this package a second name for the colours provider type.
 */
package app.ui.providers

typealias ColorsProvider = app.ui.colors.ColorsProvider
