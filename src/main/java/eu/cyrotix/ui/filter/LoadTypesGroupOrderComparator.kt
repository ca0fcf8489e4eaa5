/*
 * Orders filter groups ascending by their group's orderNumber, so lower numbers sort first.
 */
package eu.cyrotix.ui.filter

import eu.cyrotix.base.domain.model.FilterGroup

class LoadTypesGroupOrderComparator : Comparator<FilterGroup> {
    override fun compare(
        o1: FilterGroup,
        o2: FilterGroup,
    ) = compareValues(o1.group.orderNumber, o2.group.orderNumber)
}
