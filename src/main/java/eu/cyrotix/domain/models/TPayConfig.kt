/*
 * Immutable value bundling an integer id with three string settings; equality compares all four.
 */
package eu.cyrotix.domain.models

data class TPayConfig(
        val tpayId: Int,
        val tpayMd5: String,
        val tpayCrc: String,
        val tpayCallbackUrl: String
)
