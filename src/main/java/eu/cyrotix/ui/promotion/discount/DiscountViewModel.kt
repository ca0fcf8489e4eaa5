/*
 * Loads the active discount from PromotionsRepository as soon as the view model is created and
 * publishes it through LiveData. The init block starts loadDiscount. That method raises the
 * loading flag and receives the result on the Android main thread. It then stores the discount in
 * discount and its percentage in status before lowering the flag.
 */
package eu.cyrotix.ui.promotion.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.domain.models.Discount
import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

class DiscountViewModel(
    private val promotionsRepository: PromotionsRepository, navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val mutableDiscount = MutableLiveData<Discount?>(null)
    val discount: LiveData<Discount?> = mutableDiscount

    val mutableStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mutableStatus

    val mutableText = MutableLiveData<String>()
    val mutableLabel = MutableLiveData<String>()

    init {
        loadDiscount()
    }

    fun loadDiscount() {
        loading.value = true
        disposables.addDisposable(promotionsRepository.getActiveDiscount().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableDiscount.value = it
                mutableStatus.value = it.percentage
                loading.value = false
            },
                {
                    loading.value = false
                }
            ))
    }

}
