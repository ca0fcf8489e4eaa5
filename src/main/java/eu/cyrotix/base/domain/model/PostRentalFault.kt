/*
 * Pairs one fault kind with an optional free-text description.
 */
package eu.cyrotix.base.domain.model

data class PostRentalFault(val faultType: Type, val description: String?) {

    enum class Type {
        MISSING_WINDSHIELD_WIPER_FLUID,
        MOBILE_WIRE_OR_HANDLE_DAMAGE,
        OTHER
    }
}
