/*
 * Passes promotion calls to two services: coupon codes go to apiService, while the active discount
 * and the bonus list come from accountService. Nothing is cached or transformed, so each Single
 * and its errors come straight from the service.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.VoucherService
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.domain.models.Voucher
import eu.cyrotix.domain.repos.PromotionsRepository
import io.reactivex.Single

class PromotionsRepositoryImpl(
    private val apiService: VoucherService,
    private val accountService: AccountService
) : PromotionsRepository {
    override fun putCouponCode(code: String): Single<Voucher> {
        return apiService.putCouponCode(code)
    }

    override fun getActiveDiscount(): Single<Discount> {
        return accountService.getActiveDiscount()
    }

    override fun getBonuses(): Single<List<Bonus>> {
        return accountService.getAllBonuses()
    }
}
