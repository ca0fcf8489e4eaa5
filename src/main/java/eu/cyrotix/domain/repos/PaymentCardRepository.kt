/*
 * Manages payment profiles. Registering a card token for a profile type emits a string, while
 * deletion, card update and card addition report only completion. Listing returns every payment
 * profile in one emission.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.PaymentCardToken
import eu.cyrotix.domain.models.PaymentProfile

import io.reactivex.Completable
import io.reactivex.Single

interface PaymentCardRepository {
    fun registerPaymentCard(paymentCardToken: PaymentCardToken, profileType: ProfileType): Single<String>
    fun deletePaymentProfile(profileId: String): Completable
    fun getAllPaymentProfiles(): Single<List<PaymentProfile>>
    fun updatePaymentCard(paymentCardToken: String, newCardToken: String): Completable
    fun addPaymentCard(accountId: String, cardToken: String): Completable
}
