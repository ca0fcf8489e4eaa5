/*
 * Defines how agreements are accepted and read: acceptance returns only completion and takes a
 * registration flag, and reads come back as Singles. Cache clearing, refresh and the pending check
 * run synchronously and return no stream.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.MobileTrackingAgreement

import io.reactivex.Completable
import io.reactivex.Single

interface AgreementsRepository {

   fun acceptAgreements(
      agreements: List<AgreementAcceptance>,
      isRegistration: Boolean
   ): Completable

   fun getAgreementAcceptances(): Single<List<AgreementAcceptance>>

   fun clearAgreementCache()

   fun refreshAgreements()

   fun hasPendingAgreements(): Boolean

   fun getAgreements(): Single<List<Agreement>>

   fun getMobileTrackingAgreement(): Single<MobileTrackingAgreement>

}
