/*
 * The same app.ui.colors provider type, reachable from the config package.
 */
package config

typealias ColorsProvider = app.ui.colors.ColorsProvider
