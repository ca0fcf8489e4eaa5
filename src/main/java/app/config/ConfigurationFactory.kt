/*
 * Turns the SDK's colour and string settings into chat configurations. Implementations supply
 * provideColors and provideStrings. The two create methods replace a null argument with a
 * default-constructed settings object before calling them. instance builds the implementation.
 */
package app.config

import ai.priledex.PriledexColors
import ai.priledex.PriledexStrings
import app.graphql.clients.DataSourceProvider
import app.graphql.clients.RepositoryProvider
import app.model.ColorsConfiguration
import app.model.StringsConfiguration
import app.priledex.config.PriledexConfigurationProvider

/**
 * Builds the chat colour and string configurations (PriledexConfigurationProvider); null asks for
 * the defaults.
 */
interface ConfigurationFactory {
    fun provideColors(colors: PriledexColors): ColorsConfiguration
    fun provideStrings(strings: PriledexStrings): StringsConfiguration

    fun createColorsConfiguration(colors: PriledexColors?): ColorsConfiguration = provideColors(colors ?: PriledexColors())
    fun createStringsConfiguration(strings: PriledexStrings?): StringsConfiguration = provideStrings(strings ?: PriledexStrings())

    companion object {
        // Each call builds a new PriledexConfigurationProvider from the two providers passed in.
        fun instance(appInfo: DataSourceProvider, metaDataProvider: RepositoryProvider): ConfigurationFactory =
            PriledexConfigurationProvider(appInfo, metaDataProvider)
    }
}

typealias ConfigurationProvider = PriledexConfigurationProvider
