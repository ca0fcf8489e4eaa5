/*
 * Pairs a list of agreement acceptances with an optional migration flag, null by default.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.AgreementAcceptance

data class ConsentsResponse(
    val consents: List<AgreementAcceptance>,
    val isMigrationShouldBeMarked: Boolean? = null
)
