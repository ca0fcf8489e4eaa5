/*
 * A parcelable snapshot of a client's registration state, built either field by field or from a
 * UserStatus plus a profile flag. @Parcelize generates the parcel code from the primary
 * constructor's properties.
 */
package eu.cyrotix.ui.data

import android.os.Parcelable
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.models.UserStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationStatus(
    val status: Client.Status,
    val registrationStep: RegistrationStep?,
    val isCorporationProfileSelected: Boolean,
    val deviceVerification: Boolean,
    val isLowBalance: Boolean = false,
) : Parcelable {
    /**
     * Copies status, registration step and device verification from userStatus, while isLowBalance
     * keeps its default of false.
     */
    constructor(userStatus: UserStatus, isCorporationProfileSelected: Boolean) : this(
        status = userStatus.status,
        registrationStep = userStatus.registrationStep,
        isCorporationProfileSelected = isCorporationProfileSelected,
        deviceVerification = userStatus.client.deviceVerification,
    )
}
