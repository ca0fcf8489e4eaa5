/*
 * Holds optional user profile fields such as names, locale, time zone, phone and email, each null
 * unless set. The private constructor means instances are built only through Builder.
 */
package ai.priledex

data class PriledexMetadata private constructor(
    val firstName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val locale: String? = null,
    val timeZone: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val extraParams: Map<String, String>? = null
) {
    /**
     * Builder holding metadata values.
     */
    class Builder(
        var firstName: String? = null,
        var lastName: String? = null,
        var name: String? = null,
        var locale: String? = null,
        var timeZone: String? = null
    ) {
        /**
         * Phone number and email are not constructor parameters, so they are assigned after the
         * Builder is created.
         */
        var phoneNumber: String? = null
        var email: String? = null

        fun build() = PriledexMetadata(firstName, lastName, name, locale, timeZone, phoneNumber, email)
    }
}
