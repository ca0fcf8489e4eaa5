package eu.cyrotix.conn.data.responses

/**
 *
 * @property agreementId - Agreement id
 * @property agreementDescription - Agreement description
 * @property status - status of agreement
 */
data class AgreementResponse(
    val agreementId: String,
    val agreementDescription: String,
    val status: AgreementStatus
)
