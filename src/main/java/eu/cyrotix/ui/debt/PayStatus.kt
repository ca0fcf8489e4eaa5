package eu.cyrotix.ui.debt

/**
 * State of a debt payment: nothing running, or a payment waiting for the bank's answer.
 */
sealed class PayStatus {
    object NONE : PayStatus()

    class PAYING(val paymentType: PaymentDetailsType) : PayStatus()
}
