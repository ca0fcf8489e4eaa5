/*
 * Holds two Android version strings, a minimal and a recommended one.
 */
package eu.cyrotix.conn.data.responses

data class ConfigFile(
    val androidMinimalVersion: String,
    val androidRecomendedVersion: String
)
