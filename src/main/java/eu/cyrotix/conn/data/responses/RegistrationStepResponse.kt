/*
 * Wraps a single domain RegistrationStep value in one data holder.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.RegistrationStep

data class RegistrationStepResponse(
    val registrationStep: RegistrationStep
)
