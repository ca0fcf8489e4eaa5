package eu.cyrotix.domain.models

/**
 * The card token the Espago form returns, registered with the backend as a payment card.
 */
data class PaymentCardToken(val token: String)
