/*
 * Lists the five error conditions an ErrorDisplayRequest can carry.
 */
package eu.cyrotix.base.ui.data

enum class ErrorType {
    NO_INTERNET,
    NO_LOCATION_PERMISSION,
    NO_CAMERA_PERMISSIONS,
    NO_GPS,
    NO_FILE_PERMISSION
}
