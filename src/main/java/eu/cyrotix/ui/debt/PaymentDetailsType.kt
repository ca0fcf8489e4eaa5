package eu.cyrotix.ui.debt

/**
 * How a TPay debt payment is made: BLIK code, or pay-by-link (the bank's page, opened from the
 * DOCUMENT_PAY_CALLBACK_PBL push).
 */
enum class PaymentDetailsType {
    BLIK,
    PBL
}
