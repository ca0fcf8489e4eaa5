/*
 * Immutable value holding a device's ID, manufacturer and model strings.
 */
package eu.cyrotix.base.domain.model

data class DeviceData(
    val deviceId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
)
