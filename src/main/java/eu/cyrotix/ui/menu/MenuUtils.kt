/*
 * Converts ProfileType to the integer codes 0, 1 and 2 and back, and each type converts back to
 * itself.
 */
package eu.cyrotix.ui.menu

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ProfileType.BUSINESS
import eu.cyrotix.base.domain.model.ProfileType.CORPORATION
import eu.cyrotix.base.domain.model.ProfileType.PRIVATE

/**
 * This when has no else branch, so it compiles only while every ProfileType case is mapped.
 */
fun ProfileType.profileTypeToCode() = when (this) {
    PRIVATE -> 0
    BUSINESS -> 1
    CORPORATION -> 2
}

// Unknown codes fall back to PRIVATE
fun profileTypeFromCode(code: Int) = when (code) {
    1 -> BUSINESS
    2 -> CORPORATION
    else -> PRIVATE
}
