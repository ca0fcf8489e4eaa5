/*
 * Sends basic registration data, reporting only completion, and submits an email address, emitting
 * a status for it.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.CustomerBasicData
import eu.cyrotix.domain.models.EmailStatus

import io.reactivex.Completable
import io.reactivex.Single

interface CustomerRegisterRepository {
    fun setBasicData(basicData: CustomerBasicData): Completable
    fun setEmail(email: String): Single<EmailStatus>
}
