/*
 * Serves the ColorsConfiguration as a RemoteApiProvider by returning whatever the wrapped
 * ApiServiceProvider gives, null included.
 */
package app.data.repository

import app.auth.ApiServiceProvider
import app.model.ColorsConfiguration
import app.repository.RemoteApiProvider

class ColorsConfigurationRepositoryImpl(
    private val colorsConfigurationLocalDataSource: ApiServiceProvider
) : RemoteApiProvider {
    override fun getApi(): ColorsConfiguration? = colorsConfigurationLocalDataSource.getApi()
}
