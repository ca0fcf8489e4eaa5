/*
 * Fetches, creates, changes, revokes and resigns subscriptions asynchronously, with synchronous
 * cache clearing and a pending check.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.SubscriptionDefinition

import io.reactivex.Completable
import io.reactivex.Single

interface SubscriptionRepository {
    /**
     * Emits a nullable subscription; CheckSubscriptionUseCase treats null as no subscription and
     * then schedules no refresh.
     */
    fun checkActive():Single<Subscription?>
    fun hasSubscription(): Single<Boolean>
    fun getSubscriptionDefinition():Single<SubscriptionDefinition>
    fun revoke():Completable
    fun resign(): Completable
    fun clearSubscription()
    fun createSubscription(
        subscriptionId: String,
        paymentProfileId: String,
    ): Single<String>
    fun changeSubscription(
        subscriptionId: String,
        paymentProfileId: String,
    ):Completable

    fun isSubscriptionPending(): Boolean }
