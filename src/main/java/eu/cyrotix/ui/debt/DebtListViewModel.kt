/*
 * Drives the debt invoice list and the payment of one chosen debt. Invoices load from
 * DebtRepository when the view model is created and again after a card payment, and are stored
 * newest first in mutableInvoices. pay sends a debt either to payDebt, which reloads the list on
 * success, or to settleInvoice, which turns paying on, publishes a PAYING status and starts a
 * 30-second CountDownTimer. When that timer finishes, it clears the repository's debt cache,
 * re-enables every invoice and shows a dialog, and onCleared cancels it. Loading, refreshing,
 * disposables, errors and messages go through members inherited from BaseViewModel.
 */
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
     * Starts as an empty list, so observers never see null before the first load finishes.
     */
    val mutableInvoices = MutableLiveData<List<DebtInvoice>>(emptyList())
    val invoices: LiveData<List<DebtInvoice>> = mutableInvoices

    /**
     * Becomes true in this class only after a TPay settlement succeeds, and is cleared by the
     * timer's finish or by setPaying; processing is its read-only view.
     */
    val paying = MutableLiveData(false)
    val processing: LiveData<Boolean> = paying

    // Stops waiting for a processed Tpay payment after 30 seconds
    var timer: CountDownTimer? = null

    private val mutablePayStatus = MutableLiveData<PayStatus>(PayStatus.NONE)
    val payStatus: LiveData<PayStatus> = mutablePayStatus

    // Document ids whose payment has started and not failed
    val pendingPayments = mutableSetOf<String>()

    /**
     * Loads once, with the loading flag shown, as soon as the view model exists.
     */
    init {
        loadInvoices(true)
    }

    fun setPaying(value: Boolean) {
        paying.value = value
    }

    fun resetPaymentState() {
        mutablePayStatus.value = PayStatus.NONE
    }

    /**
     * The chooser's answer: a debt picked with TPay is settled through the bank's page, one picked
     * with a card is charged to that card.
     */
    fun pay(details: PaymentDetails) {
        // Any other PaymentDetails subtype is ignored.
        if (details !is PaymentDetails.Debt) return
        pendingPayments.add(details.documentId)
        // The status goes back to NONE before the new payment starts, so an earlier PAYING does
        // not carry over.
        resetPaymentState()
        if (details.unpaid) payDocumentDebtByTpay(details) else payDocumentDebtByCard(details)
    }

    fun loadInvoices(showLoading: Boolean = true) {
        if (showLoading) loading.value = true
        disposables.addDisposable(debtRepository.getDebtInvoices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ invoices ->
                    mutableInvoices.value = invoices.sortedByDescending { it.timestamp }
                    if (showLoading) loading.value = false
                }, {
                    // loadInvoices is handed to showError as the retry action.
                    showError(it, ::loadInvoices)
                    if (showLoading) loading.value = false
                })
        )
    }

    fun refreshInvoiceStatuses() {
        // map builds a new list of the same objects, each changed in place, and assigning it
        // notifies observers. An invoice whose debtId the repository reports as paid gets isEnable
        // = false.
        mutableInvoices.value = mutableInvoices.value?.map {
            it.isEnable = !debtRepository.isDebtPaid(it.debtId)
            it
        }
    }

    fun payDocumentDebtByCard(debt: PaymentDetails.Debt) {
        refreshing.value = true

        // The description must be set, because the !! throws otherwise.
        disposables.addDisposable(debtRepository.payDebt(debt.documentId, debt.description!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshing.value = false
                    // Reloads without the loading flag to show the updated invoices.
                    loadInvoices(false)
                }, {
                    refreshing.value = false
                    // The retry runs the whole card payment again with the same debt.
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
                    paying.value = true
                    mutablePayStatus.value = PayStatus.PAYING(PaymentDetailsType.PBL)
                    // The timer starts only after settleInvoice succeeds.
                    startTimer()
                }, {
                    refreshing.value = false
                    showError(it, { payDocumentDebtByTpay(debt) })
                })
        )
    }

    override fun onCleared() {
        // Cancelling stops onFinish from writing LiveData or showing a dialog after the view model
        // is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun startTimer() {
        // Any running countdown is cancelled first, so repeated payments keep a single timer.
        timer?.cancel()
        // The total and the interval are both 30000 ms, and onTick does nothing, so only onFinish
        // acts.
        timer = object : CountDownTimer(30000, 30000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                refreshing.value = false
                debtRepository.clearDebtCache()
                mutableInvoices.value = mutableInvoices.value?.map {
                    it.isEnable = true
                    it
                }.orEmpty()
                paying.value = false
                showMessage(
                    R.string.debt_tpay_processing_too_long_dialog_content,
                    R.string.debt_tpay_processing_too_long_dialog_title,
                    positiveButtonTextRes = R.string.common_close,
                    cancelable = true
                )
            }
        }.also { it.start() }
    }
}
