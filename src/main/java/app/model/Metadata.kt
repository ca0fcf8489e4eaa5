/*
 * Holds optional user profile details, with extraParams for further string key-value pairs.
 */
package app.model

data class Metadata (
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val locale: String?,
    val timeZone: String?,
    val phoneNumber: String?,
    val email: String?,
    val extraParams: Map<String, String>?,
)
