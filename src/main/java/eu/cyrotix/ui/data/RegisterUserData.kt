/*
 * Lists four registration sections as enum constants; their declaration order fixes their
 * ordinals.
 */
package eu.cyrotix.ui.data

enum class RegisterUserData {
    CUSTOMER_DATA,
    AGREEMENTS,
    DRIVING_LICENCE,
    PAYMENT,
}
