/*
 * Holds the invoice list screen's state as LiveData: a date window, the loaded invoices and
 * several status flags, with each mutable field paired with a read-only view. Construction starts
 * a load. loadInvoices fetches invoices for the current window and delivers them on the main
 * thread. shareDocument requests a single document. Every subscription is added to the base
 * class's disposables.
 */
package eu.cyrotix.ui.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.domain.repos.DocumentsRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import app.invoice.ui.InvoiceListConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import observers.ShareDoneAction
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import app.dorrinor.MixedActionConsumer

class InvoiceListViewModel(
    val documentsRepository: DocumentsRepository, navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * The default window runs from four months before construction up to construction time.
     */
    val startDate = MutableLiveData(DateTime().minusMonths(4))
    val startDateLive: LiveData<DateTime> = startDate
    val endDate = MutableLiveData(DateTime())
    val endDateLive: LiveData<DateTime> = endDate
    val invoices = MutableLiveData<List<Invoice>>(emptyList())
    val invoicesLive: LiveData<List<Invoice>> = invoices
    val shareResult = MutableLiveData<Unit>()
    val shareResultLive: LiveData<Unit> = shareResult
    val isLoading = MutableLiveData(true)
    val isLoadingLive: LiveData<Boolean> = isLoading
    val isEmpty = MutableLiveData(true)
    val isEmptyLive: LiveData<Boolean> = isEmpty

    /**
     * Runs after the property initializers above, so both dates are already set and the non-null
     * assertions in loadInvoices hold.
     */
    init {
        loadInvoices()
    }

    fun loadInvoices() {
        loading.setValue(true)
        val single = documentsRepository.getInvoices(startDateLive.value!!, endDateLive.value!!)
            .observeOn(AndroidSchedulers.mainThread())
        // Success goes to the consumer built with 0 and errors to the one built with 1; the
        // observer is also the Disposable added below.
        val observer = ConsumerSingleObserver(InvoiceListConsumer(this, 0), InvoiceListConsumer(this, 1))
        single.subscribe(observer)
        disposables += observer
    }

    fun shareDocument(id: String, documentNumber: String) {
        refreshing.setValue(true)
        // The first handler gets the result and the second any error, both on the main thread.
        disposables += documentsRepository.requestDocument(id, documentNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareDoneAction(this), MixedActionConsumer(this, id, documentNumber))
    }
}
