/*
 * Fetches the user's bonuses from PromotionsRepository as soon as the view model is built and
 * publishes the list and its total. Both LiveData fields start with values, an empty list and
 * zero, so readers never get null before the first load ends. Each request toggles the loading
 * flag around the call. A failure hands loadBonuses to showError as the retry action.
 */
package eu.cyrotix.ui.promotion.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.Bonus
import eu.cyrotix.domain.repos.PromotionsRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class BonusViewModel
constructor(
    private val promotionsRepository: PromotionsRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val mutableBonuses: MutableLiveData<List<Bonus>> = MutableLiveData(emptyList())
    val bonuses: LiveData<List<Bonus>> = mutableBonuses

    val mutableAmount: MutableLiveData<Long> = MutableLiveData(0L)
    val amount: LiveData<Long> = mutableAmount

    init {
        loadBonuses()
    }

    fun loadBonuses() {
        loading.value = true

        // observeOn puts both callbacks on the main thread, where setting LiveData through value
        // is allowed.
        disposables.addDisposable(promotionsRepository.getBonuses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bonuses ->
                mutableBonuses.value = bonuses
                // The total is summed as Long, so bonuses of 500 and 1250 give 1750.
                mutableAmount.value = bonuses.sumOf { it.amountLeft.toLong() }
                loading.value = false
            }, {
                // loading is cleared in both branches, so the indicator also stops after an error.
                showError(it, ::loadBonuses)
                loading.value = false
            }))
    }
}
