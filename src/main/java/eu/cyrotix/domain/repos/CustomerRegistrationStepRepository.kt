/*
 * Reads the current registration step and the client record, each as a single asynchronous value.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep

import io.reactivex.Single

interface CustomerRegistrationStepRepository {
   fun getRegistrationStep(): Single<RegistrationStep>
   fun getClient(): Single<Client>
}
