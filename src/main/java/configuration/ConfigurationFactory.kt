/*
 * The app.config configuration factory type, reachable from the configuration package too.
 */
package configuration

typealias ConfigurationFactory = app.config.ConfigurationFactory
