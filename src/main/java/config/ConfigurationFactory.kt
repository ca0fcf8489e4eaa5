/*
 * Lets the config package name the app.config configuration factory type.
 */
package config

typealias ConfigurationFactory = app.config.ConfigurationFactory
