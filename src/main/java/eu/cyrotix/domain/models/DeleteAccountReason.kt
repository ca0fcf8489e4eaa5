/*
 * Seven reasons for deleting an account, including NO_REASON and OTHER.
 */
package eu.cyrotix.domain.models

enum class DeleteAccountReason {
    DRIVING_EXPERIENCE,
    RENTALS_EXPERIENCE,
    MOBILE_APPLICATION_EXPERIENCE,
    PRICING,
    ACCOUNT_NO_LONGER_NEEDED,
    NO_REASON,
    OTHER
}
