/*
 * Returns the colors configuration straight from the provider's getApi call, unchanged.
 */
package app.wiring

import app.repository.RemoteApiProvider

internal class ColorsUseCase(
    private val colorsConfigurationRepository: RemoteApiProvider
)
{
    fun getColors(): app.model.ColorsConfiguration = colorsConfigurationRepository.getApi()
}
