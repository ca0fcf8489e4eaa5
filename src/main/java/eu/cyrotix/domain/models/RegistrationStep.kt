package eu.cyrotix.domain.models

/**
 * List steps of account registration or
 * account modifications that are required to complete.
 */

enum class RegistrationStep {
    /**
     * The trailing numbers equal each constant's ordinal; reordering constants changes them.
     */
    EMAIL, // 0
    BASIC_DATA, // 1
    AGREEMENTS, // 2
    DOCUMENTS, // 3
    MORE_PHOTOS_REQUESTED, // 4
    PAYMENT, // 5
    EMAIL_CONFIRMATION, // 6
    MIGRATION_REQUIRED, // 7
    REGISTRATION_COMPLETED // 8
}
