/*
 * Mutable holder for an error reply's unique id, transport error code and details.
 */
package eu.cyrotix.base.conn.data.responses

import eu.cyrotix.base.domain.model.error.TransportError

data class ApiErrorMessage(
    var uniqueErrorId: String,
    var errorCode : TransportError.ErrorCode,
    var details : String
)
