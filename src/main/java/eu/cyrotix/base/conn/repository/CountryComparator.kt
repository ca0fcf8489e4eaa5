package eu.cyrotix.base.conn.repository

import eu.cyrotix.base.domain.model.Country
import java.text.Collator

/**
 * Orders countries by display name the way the collator's locale sorts words.
 */
class CountryComparator(private val collator: Collator) : Comparator<Country> {
    override fun compare(first: Country, second: Country): Int =
        collator.compare(first.displayName, second.displayName)
}
