/*
 * Pairs a filter parameter type with a mutable selection flag that also counts in equals and
 * hashCode.
 */
package eu.cyrotix.base.domain.model

data class FilterAdditionalParameter(val type: FilterAdditionalParameterType, var isSelected: Boolean)
