/*
 * Ties a fault type and photo to one survey; description defaults empty.
 */
package eu.cyrotix.base.domain.model

data class SurveyFault(
    val surveyId: String,
    val faultType: FaultType,
    val photoName: String,
    val description: String = ""
)
