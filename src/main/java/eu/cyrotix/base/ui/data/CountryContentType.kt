/*
 * Declares five fixed constants, one per kind of country content.
 */
package eu.cyrotix.base.ui.data

enum class CountryContentType {
    LOGIN,
    REGISTER,
    DRIVING_LICENCE,
    PRIVATE_PROFILE,
    BUSINESS_PROFILE
}
