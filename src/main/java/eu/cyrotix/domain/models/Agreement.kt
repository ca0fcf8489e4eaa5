/*
 * Holds an agreement's text, whether it is required, and an optional URL and type.
 */
package eu.cyrotix.domain.models

data class Agreement(
    val id: String,
    val description: String,
    val required: Boolean,
    val fullAgreementUrl: String?,
    val type: AgreementType?
)
