/*
 * Handles subscription purchase, change, status checks, and the resign and revoke calls through
 * SubscriptionService and RentalService. It also keeps a local offer timer in the default shared
 * preferences. clearSubscription stamps the current time under SUBSCRIPTION_OFFER_LAST_DATE, and
 * isSubscriptionPending measures the time elapsed since that stamp.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import androidx.preference.PreferenceManager
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.conn.service.SubscriptionService
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.SubscriptionDefinition
import eu.cyrotix.domain.repos.SubscriptionRepository
import io.reactivex.Completable
import io.reactivex.Single
import eu.cyrotix.domain.models.BuyByTpayResponse
import org.joda.time.DateTimeConstants
import org.joda.time.Duration

class SubscriptionRepositoryImpl(
        val subscriptionService: SubscriptionService,
        private val rentalService: RentalService,
        private val context: Context
) : SubscriptionRepository {
    /**
     * The purchase goes through buyByTpay with the TPAY method. The reply message is decoded into
     * a BuyByTpayResponse, and only its pbl value is emitted.
     */
    override fun createSubscription(profileId: String, paymentProfileId: String): Single<String> =
            subscriptionService.buyByTpay(profileId, paymentProfileId, PaymentMethod.TPAY.toString(), true)
                    .map { it.decodedMessage(BuyByTpayResponse::class.java).pbl }

    override fun getSubscriptionDefinition(): Single<SubscriptionDefinition> = rentalService.getSubscriptionDefinitionWithInsurance()

    override fun changeSubscription(profileId: String, paymentProfileId: String): Completable = subscriptionService.buy(profileId, paymentProfileId, PaymentMethod.ESPAGO.toString(), true)

    override fun checkActive(): Single<Subscription?> = subscriptionService.checkActive().map { it }

    /**
     * Emits true whenever the definition request succeeds. A failure arrives as an error, never as
     * false.
     */
    override fun hasSubscription(): Single<Boolean> =
            rentalService.getSubscriptionDefinitionWithInsurance().map { true }

    // True once at least seven days have passed since the stored offer date.
    override fun isSubscriptionPending() =
        System.currentTimeMillis() - PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("SUBSCRIPTION_OFFER_LAST_DATE", 0) >=
                Duration(DateTimeConstants.MILLIS_PER_DAY.toLong() * 7).millis

    /**
     * Right after this call, isSubscriptionPending is false until 7 × 86,400,000 = 604,800,000 ms
     * have passed. Before the first call, the stored default of 0 makes it true.
     */
    override fun clearSubscription() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("SUBSCRIPTION_OFFER_LAST_DATE", System.currentTimeMillis()).apply()
    }


    override fun resign(): Completable = subscriptionService.resign()

    override fun revoke(): Completable = subscriptionService.revoke()
}
