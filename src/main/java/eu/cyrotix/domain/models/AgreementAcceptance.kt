/*
 * Records whether one agreement, referenced by its id, was accepted; type is nullable.
 */
package eu.cyrotix.domain.models

data class AgreementAcceptance(
    val agreementId: String,
    val accepted: Boolean,
    val type: AgreementType?
)
