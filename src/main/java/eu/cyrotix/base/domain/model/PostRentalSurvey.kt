/*
 * Groups the faults reported after one rental under its id.
 */
package eu.cyrotix.base.domain.model

data class PostRentalSurvey(val rentalId: String,
                               val postRentalSurveyFaults: List<PostRentalFault>)
