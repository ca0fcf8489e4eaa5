/*
 * Kinds of supplementary document that an additional photo can show.
 */
package eu.cyrotix.domain.models

enum class PhotoAdditionalType {
    BANK_ACCOUNT_CONTRACT,
    CEIDG_DOCUMENT,
    INTERNET_BILL,
    PERMANENT_RESIDENCE_CONFIRMATION,
    PROPERTY_DEED,
    RESIDENCE_CARD,
    UTILITY_BILLS,
}
