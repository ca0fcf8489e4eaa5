/*
 * Wraps a list of domain Agreement models in one data holder.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.Agreement

data class AgreementsResponse(
    val agreements: List<Agreement>
)
