/*
 * Lists the payment methods the domain tells apart, as enum values.
 */
package eu.cyrotix.domain.models

enum class PaymentMethod {
    ESPAGO,
    TPAY
}
