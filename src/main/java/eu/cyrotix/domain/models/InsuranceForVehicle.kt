/*
 * Carries one insurance option for a vehicle: identifiers, display name, an integer gross price
 * and which Type of insurance it is.
 */
package eu.cyrotix.domain.models

data class InsuranceForVehicle(
    val id: String,
    val displayName: String,
    val name: String,
    val gross: Int,
    val insuranceType: Type,
) {
    enum class Type {
        MONTHLY_FULL_RENTAL_INSURANCE,
        MONTHLY_SHORT_TERM_RENTAL_INSURANCE,
        SINGLE_RENTAL_INSURANCE,
        SUBSCRIPTION_INSURANCE,
    }
}
