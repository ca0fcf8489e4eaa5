/*
 * Two values that distinguish a rent-time duration from a parking-time duration.
 */
package eu.cyrotix.ui.data

enum class DurationType {
    RENT_TIME,
    PARKING_TIME
}
