/*
 * An agreement's id and text, plus whether its dialog should be shown.
 */
package eu.cyrotix.domain.models

data class MobileTrackingAgreement(
    val id: String,
    val description: String,
    val shouldShowDialog: Boolean
)
