/*
 * Fixed set of ten two-letter card company codes, where declaration order sets each ordinal.
 */
package eu.cyrotix.domain.models

enum class CardCompany {
    VI, MC, MD, AX, DC, JC, SW, SO, LA, NA
}
