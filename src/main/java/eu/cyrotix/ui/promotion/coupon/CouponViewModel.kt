/*
 * Sends the entered coupon code to PromotionsRepository and publishes the returned voucher, which
 * CouponFragment treats as the signal to close. The refreshing flag is set before the request and
 * cleared on both outcomes. A failure goes to showError with applyCoupon as the retry.
 */
package eu.cyrotix.ui.promotion.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.Voucher
import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class CouponViewModel
constructor(
    private val promotionsRepository: PromotionsRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    // The entered code starts as an empty string, and a null value is also sent as an empty
    // string.
    val couponCode = MutableLiveData("")
    // This has no initial value, so observers receive nothing until a code is accepted.
    val mutableVoucher: MutableLiveData<Voucher> = MutableLiveData()
    val voucher: LiveData<Voucher> = mutableVoucher

    // Message of the last failed code; cleared when a code is accepted
    val errorMessage = MutableLiveData<String>()

    fun applyCoupon() {
        refreshing.value = true
        unitEvent.reemit()

        disposables.addDisposable(promotionsRepository.putCouponCode(couponCode.value ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ voucher ->
                refreshing.value = false
                // Publishing the voucher here makes CouponFragment close the screen.
                mutableVoucher.value = voucher
            }, {
                refreshing.value = false
                showError(it, ::applyCoupon)
            }))
    }
}
