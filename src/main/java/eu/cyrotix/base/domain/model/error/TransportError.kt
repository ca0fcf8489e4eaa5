/*
 * Represents a failed HTTP exchange as an exception that carries the method, URL, server message,
 * status code and an optional parsed error code, and turns it into an ApiError. The exception
 * message is built from these fields at construction. For example, httpCode 404, method GET and
 * url /x give a first line of "404 GET /x", then the server message and "errorCode=null".
 * codeToApiError checks the status first and uses ErrorCode only when the status does not decide
 * the result.
 */
package eu.cyrotix.base.domain.model.error

import eu.cyrotix.base.domain.model.error.ApiError.*
import eu.cyrotix.base.domain.model.error.TransportError.ErrorCode.*

data class TransportError constructor(
    val method: String = "",
    val url: String = "",
    val serverMessage: String = "",
    val httpCode: Int = 0,
    val errorCode: ErrorCode? = null
) : Exception(
    "$httpCode $method $url\r\n" +
        "$serverMessage " +
        "errorCode=$errorCode"
) {

    // The status wins over errorCode, so a 401 with RENTAL_0001 yields LOGOUT rather than
    // VEHICLE_ALREADY_RENTED. The inner when covers every ErrorCode value plus null, so it needs
    // no else, and a new enum entry needs its own branch here before the code compiles.
    fun codeToApiError(): ApiError {
        return when {
            httpCode == 401 -> LOGOUT
            // A 408 and the whole 500..599 range give the same result, so 503 yields
            // SERVICE_NOT_AVAILABLE whatever errorCode holds, while 400 or 404 fall through to the
            // errorCode lookup.
            httpCode == 408 || httpCode in 500..599 -> SERVICE_NOT_AVAILABLE
            else -> when (errorCode) {
                // Several codes share a result, so RENTAL_0001 and RENTAL_0002 can no longer be
                // told apart after mapping.
                RENTAL_0001 -> VEHICLE_ALREADY_RENTED
                RENTAL_0002 -> VEHICLE_ALREADY_RENTED
                RENTAL_0003 -> VEHICLE_OUT_OF_SERVICE
                RENTAL_0004 -> ACCOUNT_NOT_ACTIVE
                RENTAL_0005 -> NO_ENOUGH_ACCOUNT_BALANCE
                RENTAL_0006 -> MAX_DEBT_ALLOWED_EXCEEDING
                RENTAL_0007 -> SECOND_RENT_IS_UNAVAILABLE
                RENTAL_0008 -> SECOND_RESERVATION_IS_UNAVAILABLE
                RENTAL_0009 -> TOO_YOUNG
                RENTAL_0010 -> NO_ENOUGH_MONEY_SPENT
                RENTAL_0011 -> NO_ENOUGH_DISTANCE_TRAVELED
                RENTAL_0012 -> ACCOUNT_NOT_ACTIVE_OR_NOT_ENOUGH_MONEY
                // RENTAL_0013 through RENTAL_0015 get no result of their own and yield UNDEFINED,
                // the same as a missing errorCode.
                RENTAL_0013 -> UNDEFINED
                RENTAL_0014 -> UNDEFINED
                RENTAL_0015 -> UNDEFINED
                RENTAL_0016 -> NO_ENOUGH_CASH
                RENTAL_0017 -> NO_ENOUGH_CASH
                RENTAL_0018 -> CORPO_RESTRICTION
                RENTAL_0019 -> SUMMARY_RETRY
                RENTAL_0020 -> CLIENT_BLOCKED
                RENTAL_UNKNOWN_ERROR -> UNDEFINED
                PAYMENT_0001 -> TRANSACTION_FAILED
                PAYMENT_0002 -> TRANSACTION_FAILED
                PAYMENT_0003 -> ACTIVE_PRODUCTS_LIMIT
                PAYMENT_0004 -> NEGATIVE_ACCOUNT_BALANCE
                PAYMENT_0005 -> NO_ENOUGH_CASH
                PAYMENT_0006 -> NO_ENOUGH_CASH
                PAYMENT_UNKNOWN_ERROR -> UNDEFINED
                PAYMENT_PROCESSOR_0001 -> TRANSACTION_FAILED
                ACCOUNT_0001 -> ACCOUNT_IS_BLOCKED
                ACCOUNT_0002 -> NEGATIVE_ACCOUNT_BALANCE
                ACCOUNT_0003 -> SUBSCRIPTION_OUTDATED
                ACCOUNT_0004 -> NEGATIVE_ACCOUNT_BALANCE
                ACCOUNT_0005 -> PRODUCT_BUY_NO_PRIVILEGES
                ACCOUNT_0006 -> PRODUCT_BUY_DISABLED_CLIENT_NOT_FOUND
                ACCOUNT_0007 -> PRODUCT_BUY_NO_PAYMENT_PROFILE
                ACCOUNT_0008 -> PRODUCT_BUY_ACTIVE_RENTAL
                ACCOUNT_0009 -> BUNDLE_ALREADY_BOUGHT
                ACCOUNT_0010 -> ANOTHER_PRODUCT_BUY_IN_PROGRESS
                ACCOUNT_0011 -> BUNDLE_BUY_ACTIVE_RENTAL
                ACCOUNT_0013 -> MAX_DEBT_ALLOWED_EXCEEDING
                ACCOUNT_0014 -> MAX_DEBT_ALLOWED_EXCEEDING
                PREPAID_0001 -> MAX_DEBT_ALLOWED_EXCEEDING
                PREPAID_0002 -> PRODUCT_BUY_NO_PRIVILEGES
                PREPAID_0003 -> PRODUCT_BUY_DISABLED_CLIENT_NOT_FOUND
                PREPAID_0004 -> PRODUCT_BUY_NO_PAYMENT_PROFILE
                PREPAID_0005 -> ANOTHER_PRODUCT_BUY_IN_PROGRESS
                CLIENT_0001 -> CANNOT_DELETE_CARD
                CLIENT_0002 -> CANNOT_DELETE_CARD
                CLIENT_0003 -> EMAIL_CODE_INVALID
                CLIENT_0004 -> CANNOT_DELETE_ACCOUNT
                CLIENT_0005 -> CANNOT_DELETE_ACCOUNT
                CLIENT_0006 -> CANNOT_DELETE_ACCOUNT
                CLIENT_0007 -> CANNOT_DELETE_ACCOUNT
                CLIENT_0008 -> EMAIL_CODE_INVALID
                CLIENT_0009 -> ACCOUNT_NOT_ACTIVE
                CLIENT_0010 -> COMPANY_WAS_CLOSED
                CLIENT_0011 -> COMPANY_NOT_FOUND
                CLIENT_0012 -> TAX_NOT_VALID
                CLIENT_0014 -> CANNOT_DELETE_ACCOUNT
                CLIENT_0015 -> UNVERIFIED_DEVICE
                CLIENT_0016 -> UNVERIFIED_DEVICE
                CLIENT_0017 -> UNVERIFIED_DEVICE_PENDING
                CLIENT_0018 -> UNVERIFIED_DEVICE
                // The other unknown-error entries yield UNDEFINED, but this one yields LOGOUT, the
                // same result as a 401 status.
                CLIENT_UNKNOWN_ERROR -> LOGOUT
                VOUCHER_0001 -> VOUCHER_NOT_FOUND
                VOUCHER_0002 -> VOUCHER_ALREADY_USED
                VOUCHER_0003 -> VOUCHER_ALREADY_USED_BY_CLIENT
                VOUCHER_0004 -> VOUCHER_NOT_ACTIVE
                VOUCHER_0005 -> VOUCHER_OUTDATED
                VOUCHER_0006 -> VOUCHER_NOT_ACTIVE_YET
                BIKE_0000 -> BIKE_NOT_FOUND
                // A null errorCode, which is the constructor default, yields UNDEFINED when the
                // status is not 401, 408 or 5xx. For example, TransportError(httpCode = 404) maps
                // to UNDEFINED.
                null -> UNDEFINED
                // Both star-imported enums declare this name, so both sides are qualified.
                ErrorCode.UNSUPPORTED_VERSION -> ApiError.UNSUPPORTED_VERSION
                ErrorCode.LONG_POLLING_TIMEOUT_EXCEPTION -> ApiError.LONG_POLLING_TIMEOUT_EXCEPTION
            }
        }
    }

    // The when above matches on these entries by name. ACCOUNT_0012 and CLIENT_0013 do not exist,
    // and RENTAL_0020 comes after the CLIENT entries, so ordinal order does not follow the numeric
    // suffixes.
    enum class ErrorCode {
        RENTAL_0001,
        RENTAL_0002,
        RENTAL_0003,
        RENTAL_0004,
        RENTAL_0005,
        RENTAL_0006,
        RENTAL_0007,
        RENTAL_0008,
        RENTAL_0009,
        RENTAL_0010,
        RENTAL_0011,
        RENTAL_0012,
        RENTAL_0013,
        RENTAL_0014,
        RENTAL_0015,
        RENTAL_0016,
        RENTAL_0017,
        RENTAL_0018,
        RENTAL_0019,
        RENTAL_UNKNOWN_ERROR,
        PAYMENT_0001,
        PAYMENT_0002,
        PAYMENT_0003,
        PAYMENT_0004,
        PAYMENT_0005,
        PAYMENT_0006,
        PAYMENT_UNKNOWN_ERROR,
        PAYMENT_PROCESSOR_0001,
        ACCOUNT_0001,
        ACCOUNT_0002,
        ACCOUNT_0003,
        ACCOUNT_0004,
        ACCOUNT_0005,
        ACCOUNT_0006,
        ACCOUNT_0007,
        ACCOUNT_0008,
        ACCOUNT_0009,
        ACCOUNT_0010,
        ACCOUNT_0011,
        ACCOUNT_0013,
        ACCOUNT_0014,
        PREPAID_0001,
        PREPAID_0002,
        PREPAID_0003,
        PREPAID_0004,
        PREPAID_0005,
        CLIENT_0001,
        CLIENT_0002,
        CLIENT_0003,
        CLIENT_0004,
        CLIENT_0005,
        CLIENT_0006,
        CLIENT_0007,
        CLIENT_0008,
        CLIENT_0009,
        CLIENT_0010,
        CLIENT_0011,
        CLIENT_0012,
        CLIENT_0014,
        CLIENT_0015,
        CLIENT_0016,
        CLIENT_0017,
        CLIENT_0018,
        RENTAL_0020,
        CLIENT_UNKNOWN_ERROR,
        VOUCHER_0001,
        VOUCHER_0002,
        VOUCHER_0003,
        VOUCHER_0004,
        VOUCHER_0005,
        VOUCHER_0006,
        BIKE_0000,
        UNSUPPORTED_VERSION,
        LONG_POLLING_TIMEOUT_EXCEPTION
    }
}

/**
 * Reading httpCode relies on the smart cast from the is-check. Any other Throwable, or a
 * TransportError with another status, returns false.
 */
fun Throwable.is404(): Boolean = this is TransportError && httpCode == 404
