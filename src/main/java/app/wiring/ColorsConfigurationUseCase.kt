/*
 * Only holds a RemoteApiProvider for colors configuration; it defines no behavior.
 */
package app.wiring

import app.repository.RemoteApiProvider

internal class ColorsConfigurationUseCase(
    private val colorsConfigurationRepository: RemoteApiProvider
)
