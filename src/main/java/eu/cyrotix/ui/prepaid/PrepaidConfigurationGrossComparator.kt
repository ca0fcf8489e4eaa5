/*
 * Sorts by PrepaidConfiguration gross value in ascending order using compareValues; each argument
 * is cast, so any other type throws ClassCastException.
 */
package eu.cyrotix.ui.prepaid

import eu.cyrotix.domain.models.PrepaidConfiguration

import java.util.Comparator

internal class PrepaidConfigurationGrossComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as PrepaidConfiguration).gross, (b as PrepaidConfiguration).gross)
    }
}
