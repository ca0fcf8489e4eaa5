/*
 * Describes one billing document by issue date, number, float total cost and the profile type it
 * belongs to.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType
import org.joda.time.DateTime

data class Invoice(
    val issueDate: DateTime,
    val documentType: Type,
    val documentNumber: String,
    val totalCost: Float,
    val profileType: ProfileType,
) {
    /**
     * Invoices, debit notes and their correction variants are each a separate value.
     */
    enum class Type {
        CORRECTIVE_DEBIT_NOTE,
        DEBIT_NOTE,
        DEBIT_NOTE_CORRECTION,
        INVOICE,
        INVOICE_CORRECTION,
        CORRECTIVE_NOTE,
        CORRECTIVE_INVOICE,
    }
}
