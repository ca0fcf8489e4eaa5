/*
 * The three profile kinds: business, private and corporation.
 */
package eu.cyrotix.base.domain.model

enum class ProfileType {
    BUSINESS, PRIVATE, CORPORATION
}
