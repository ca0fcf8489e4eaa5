package eu.cyrotix.ui.debt

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DebtInvoice
import eu.cyrotix.domain.repos.DebtRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import io.reactivex.android.schedulers.AndroidSchedulers

class DebtListViewModel(
    private val debtRepository: DebtRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Starts as an empty list, so observers get a non-null list before the first load finishes.
     */
    private val mutableInvoices = MutableLiveData<List<DebtInvoice>>(emptyList())
    val invoices: LiveData<List<DebtInvoice>> = mutableInvoices

    private val mutableProcessing = MutableLiveData(false)
    val processing: LiveData<Boolean> = mutableProcessing

    // Stops waiting for a processed Tpay payment after 30 seconds
    lateinit var timer: CountDownTimer

    init {
        loadInvoices(true)
    }

    /**
     * showLoading = false reloads silently, as after a card payment, without driving the shared
     * loading flag.
     */
    fun loadInvoices(showLoading: Boolean = true) {
        if (showLoading) loading.value = true
        disposables.addDisposable(debtRepository.getDebtInvoices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ invoices ->
                    mutableInvoices.value = invoices.sortedByDescending { it.timestamp }
                    if (showLoading) loading.value = false
                }, {
                    showError(it, ::loadInvoices)
                    if (showLoading) loading.value = false
                })
        )
    }

    fun refreshInvoiceStatuses() {
        // Updates each invoice's enable flag in place, then assigns the list back so observers are
        // notified. Paid debts become disabled.
        mutableInvoices.value = mutableInvoices.value?.map {
            it.enable = !debtRepository.isDebtPaid(it.debtId)
            it
        }
    }

    fun payDocumentDebtByCard(debt: PaymentDetails.Debt) {
        refreshing.value = true

        disposables.addDisposable(debtRepository.payDebt(debt.documentId, debt.description!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    loadInvoices(false)
                }, {
                    refreshing.value = false
                    showError(it, { payDocumentDebtByCard(debt) })
                })
        )
    }

    fun payDocumentDebtByTpay(debt: PaymentDetails.Debt) {
        refreshing.value = true

        disposables.addDisposable(debtRepository.settleInvoice(debt.documentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    // processing stays true until the timer below finishes. No other code here
                    // sets it back to false.
                    mutableProcessing.value = true
                    startTimer()
                }, {
                    refreshing.value = false
                    showError(it, { payDocumentDebtByTpay(debt) })
                })
        )
    }

    private fun startTimer() {
        // Interval equals duration, so onTick does nothing and onFinish fires once after 30000 ms.
        timer = object : CountDownTimer(30000, 30000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                refreshing.value = false
                // Clears the cache so the next load fetches fresh statuses rather than the stale
                // ones.
                debtRepository.clearDebtCache()
                mutableInvoices.value = mutableInvoices.value?.map {
                    // Re-enables every invoice, including any marked paid, so the user can try
                    // again.
                    it.enable = true
                    it
                }.orEmpty()
                mutableProcessing.value = false
                showMessage(
                    R.string.debt_tpay_processing_too_long_dialog_content,
                    R.string.debt_tpay_processing_too_long_dialog_title,
                    actionTextRes = R.string.common_close,
                    cancelable = true
                )
            }
        }.also { it.start() }
    }
}
