/*
 * RxJava Consumer that applies a coupon result to CouponViewModel, with kind choosing the branch.
 * Kind 0 reads the data as a Voucher and publishes it with an empty error message and loading
 * turned off. Any other kind reads the data as a Throwable, turns loading off and hands the error
 * to showError along with applyCoupon.
 */
package app.coupon

import eu.cyrotix.domain.models.Voucher
import eu.cyrotix.ui.promotion.coupon.CouponViewModel
import io.reactivex.functions.Consumer

class CouponActionConsumer(private val viewModel: CouponViewModel, private val kind: Int) :
    Consumer<Any> {
    override fun accept(data: Any?) {
        when (kind) {
            0 -> {
                val voucher = data as Voucher
                viewModel.errorMessage.setValue("")
                viewModel.loading.setValue(false)
                viewModel.mutableVoucher.setValue(voucher)
            }
            else -> {
                val error = data as Throwable
                viewModel.loading.setValue(false)
                viewModel.showError(error, viewModel::applyCoupon, null)
            }
        }
    }
}
