/*
 * Checks how codeToApiError picks an ApiError. Status 401 maps to LOGOUT, and 503 and 408 map to
 * SERVICE_NOT_AVAILABLE, whatever the error code. For 409 and 400 the meaning comes from the error
 * code, while the unknown status 600 with no code gives UNDEFINED. is404 holds for a
 * TransportError with status 404 and not for other throwables.
 */
package eu.cyrotix.base.domain

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.model.error.TransportError.ErrorCode
import eu.cyrotix.base.domain.model.error.is404
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TransportErrorTest {

    @Test
    fun httpStatusWinsOverErrorCode() {
        assertEquals(ApiError.LOGOUT, TransportError(httpCode = 401, errorCode = ErrorCode.RENTAL_0001).codeToApiError())
        assertEquals(ApiError.SERVICE_NOT_AVAILABLE, TransportError(httpCode = 503, errorCode = ErrorCode.RENTAL_0001).codeToApiError())
        // With no error code at all, the status alone still decides.
        assertEquals(ApiError.SERVICE_NOT_AVAILABLE, TransportError(httpCode = 408).codeToApiError())
    }

    @Test
    fun errorCodeMapsOtherStatuses() {
        assertEquals(ApiError.VEHICLE_ALREADY_RENTED, TransportError(httpCode = 409, errorCode = ErrorCode.RENTAL_0001).codeToApiError())
        assertEquals(ApiError.UNSUPPORTED_VERSION, TransportError(httpCode = 400, errorCode = ErrorCode.UNSUPPORTED_VERSION).codeToApiError())
        assertEquals(ApiError.UNDEFINED, TransportError(httpCode = 600).codeToApiError())
    }

    @Test
    fun is404OnlyForTransportErrors() {
        assertTrue(TransportError(httpCode = 404).is404())
        assertFalse(IllegalStateException().is404())
    }
}
