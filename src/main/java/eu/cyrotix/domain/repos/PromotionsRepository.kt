/*
 * Redeems a coupon code into a voucher and reads the active discount and the bonus list, each as a
 * single value.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.domain.models.Voucher

import io.reactivex.Single

interface PromotionsRepository {
    fun putCouponCode(couponCode: String):Single<Voucher>
    fun getActiveDiscount():Single<Discount>
    fun getBonuses():Single<List<Bonus>>
}
