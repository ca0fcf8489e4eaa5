/*
 * A parcelable snapshot of selected vehicle ids, selected additional parameter types and a filter
 * count. The data class would compare arrays by reference, so equals and hashCode are overridden
 * to compare contents.
 */
package eu.cyrotix.ui.data

import android.os.Parcelable
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    val selectedVehicleIds: Array<String>,
    val selectedAdditionalParameters: Array<FilterAdditionalParameterType>,
    val filtersNumber: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Filters

        // contentEquals compares element by element and in order. So ["a","b"] and ["b","a"] count
        // as different filters.
        if (!selectedVehicleIds.contentEquals(other.selectedVehicleIds)) return false
        if (!selectedAdditionalParameters.contentEquals(other.selectedAdditionalParameters)) return false
        if (filtersNumber != other.filtersNumber) return false

        return true
    }

    /**
     * Combines the content hashes of both arrays and the count with factor 31. Filters that are
     * equal under equals above therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = selectedVehicleIds.contentHashCode()
        result = 31 * result + selectedAdditionalParameters.contentHashCode()
        result = 31 * result + filtersNumber
        return result
    }
}
