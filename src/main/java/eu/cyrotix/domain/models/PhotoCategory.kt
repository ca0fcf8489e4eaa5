/*
 * Photo categories: driver license shots, selfies and their confirmations, international license
 * pages, and an additional document.
 */
package eu.cyrotix.domain.models

enum class PhotoCategory {
    DRIVER_LICENSE,
    DRIVER_LICENSE_CONFIRMATION,
    DRIVER_LICENSE_SELFIE,
    DRIVER_LICENSE_SELFIE_CONFIRMATION,
    INTL_DRIVER_LICENSE_FRONT,
    INTL_DRIVER_LICENSE_ID,
    ADDITIONAL_DOCUMENT,
}
