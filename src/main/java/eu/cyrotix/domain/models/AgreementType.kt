/*
 * Twelve agreement kinds, held as a nullable type by Agreement and AgreementAcceptance.
 */
package eu.cyrotix.domain.models

/**
 * Reordering these constants changes their ordinals.
 */
enum class AgreementType {
    REGULATIONS,
    CARD_CHARGE_AUTHORIZATION,
    PRIVACY_POLICY,
    DATA_PROCESSING,
    SPECIAL_OFFERS,
    MATCHING_SPECIAL_OFFER,
    MOBILE_TRACKING,
    SPECIAL_OFFERS_PARTNER_PHONE,
    SPECIAL_OFFERS_PARTNER_MAIL,
    SPECIAL_OFFERS_PHONE,
    SPECIAL_OFFERS_MAIL,
    DATA_PROCESSING_PARTNER
}
