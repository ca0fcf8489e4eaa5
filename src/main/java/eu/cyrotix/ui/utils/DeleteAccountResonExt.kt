/*
 * Maps each account deletion reason to the string resource shown for it.
 */
package eu.cyrotix.ui.utils

import androidx.annotation.StringRes
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DeleteAccountReason

/**
 * The when has no else branch, so it must name every DeleteAccountReason constant, and a constant
 * added to the enum fails to compile until it is mapped here.
 */
@StringRes
fun DeleteAccountReason.getReasonStringRes(): Int = when (this) {
    DeleteAccountReason.DRIVING_EXPERIENCE -> R.string.delete_account_reason_driving_experience
    DeleteAccountReason.RENTALS_EXPERIENCE -> R.string.delete_account_reason_rentals_experience
    DeleteAccountReason.MOBILE_APPLICATION_EXPERIENCE -> R.string.delete_account_reason_mobile_app_experience
    DeleteAccountReason.PRICING -> R.string.delete_account_reason_pricing
    DeleteAccountReason.ACCOUNT_NO_LONGER_NEEDED -> R.string.delete_account_reason_account_no_needed
    DeleteAccountReason.NO_REASON -> R.string.delete_account_reason_no_reason
    DeleteAccountReason.OTHER -> R.string.delete_account_reason_other
}
