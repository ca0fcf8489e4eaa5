/*
 * Named percentage adjustment bounded by validFrom and validTo; Type marks it as DISCOUNT or
 * MARKUP.
 */
package eu.cyrotix.domain.models

import org.joda.time.DateTime

data class Discount(
        val name: String,
        val id: String,
        val invokedBy: String,
        val percentage: Int,
        val type: Type,
        val validFrom: DateTime,
        val validTo: DateTime
) {
    enum class Type {
        DISCOUNT,
        MARKUP
    }
}
