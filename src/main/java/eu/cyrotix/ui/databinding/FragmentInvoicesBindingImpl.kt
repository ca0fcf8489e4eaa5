/*
 * Binds the invoice list screen to an InvoiceListViewModel. Four LiveData sources (end date,
 * invoice list, loading state and start date) set two date labels and the visibility of the
 * loading, content, list and empty views. Two click listeners flip view model flags and reload the
 * invoices. LiveData callbacks and setVariable only OR bits into dirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits and recomputes only the
 * groups they touch, and the init block's invalidateAll makes the first pass attach the click
 * listeners.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.invoice.InvoiceListViewModel

import org.joda.time.DateTime

/**
 * Slot numbers index the array that mapBindings fills: slots 0-9 are tagged layout views and slots
 * 10-17 come from sViewsWithIds. The 4 passed on is the number of observed LiveData fields, which
 * matches local field ids 0-3.
 */
class FragmentInvoicesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentInvoicesBinding(
    bindingComponent, root, 4,
    bindings[16] as ImageView?, bindings[8] as TextView?, bindings[17] as TextView?, bindings[12] as LinearLayout?,
    bindings[4] as TextView?, bindings[14] as TextView?, bindings[3] as TextView?, bindings[13] as TextView?,
    bindings[15] as RecyclerView?, bindings[11] as TextView?, bindings[10] as ImageView?, bindings[7] as TextView?
),
    OnClickListener.Listener {

    /**
     * mapBindings walks root and fills an 18-slot array, covering view indexes 0 to 17, before the
     * private constructor casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds))

    /**
     * These tagged views are bound here but not held by the base class, and are taken once in init
     * from slots 1, 2, 5, 6 and 9.
     */
    @JvmField
    val loadingContainer: FrameLayout
    @JvmField
    val contentContainer: LinearLayout
    @JvmField
    val contentDivider: View
    @JvmField
    val contentList: LinearLayout
    @JvmField
    val emptyContainer: LinearLayout
    /**
     * Both listeners call back into onClicked with their number and are attached to views only on
     * a pass where bit 5 is set.
     */
    @JvmField
    val totalClickListener: View.OnClickListener
    @JvmField
    val headerClickListener: View.OnClickListener

    // Bits 0-3: view model LiveData fields, bit 4: view model, bit 5: initial binding.
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Clears the tags that mapBindings used to find bound views, then tags root with this binding
     * so it can be looked up from the view. The listeners must exist before invalidateAll, because
     * the first pass attaches them.
     */
    init {
        this.headerText.tag = null
        this.countText.tag = null
        this.statusText.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.loadingContainer = (bindings[1] as FrameLayout).apply { tag = null }
        this.contentContainer = (bindings[2] as LinearLayout).apply { tag = null }
        this.contentDivider = (bindings[5] as View).apply { tag = null }
        this.contentList = (bindings[6] as LinearLayout).apply { tag = null }
        this.emptyContainer = (bindings[9] as LinearLayout).apply { tag = null }
        this.totalText.tag = null

        root.setTag(R.id.dataBinding, this)

        // Each listener's number comes back as sourceView in onClicked: 1 toggles
        // loading and 2 toggles empty.
        totalClickListener = OnClickListener(this, 1)

        headerClickListener = OnClickListener(this, 2)

        // Replaces the -1 start value with bit 5 alone, so the first executeBindings runs every
        // group, since each group mask includes 32.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 5 by itself already selects every group.
            dirtyFlags = 32L
        }

        requestRebind()
    }

    /**
     * Routes a LiveData change by the local id given to updateLiveDataRegistration: 0 end date, 1
     * invoices, 2 loading state, 3 start date. Returning true asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeEndDate(data as LiveData<*>?, fieldId)
            1 -> onChangeInvoiceList(data as LiveData<*>?, fieldId)
            2 -> onChangeLoadingState(data as LiveData<*>?, fieldId)
            3 -> onChangeStartDate(data as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0, the id a LiveData change reports, marks bit 0. Any other id returns false
     * and leaves the views unchanged.
     */
    private fun onChangeEndDate(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        return true
    }

    /**
     * Bit 1 feeds the group that sets list and empty-container visibility (mask 50).
     */
    private fun onChangeInvoiceList(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        return true
    }

    /**
     * Bit 2 feeds the group that sets loading and content visibility (mask 52).
     */
    private fun onChangeLoadingState(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        return true
    }

    /**
     * Bit 3 feeds the start date text group (mask 56).
     */
    private fun onChangeStartDate(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }
        return true
    }

    /**
     * Accepts only variable id 1, and the cast throws for anything but an InvoiceListViewModel or
     * null. Bit 4 is in every LiveData mask, so a new view model re-registers all four sources on
     * the next pass.
     */
    override fun setVariable(variableId: Int, data: Any?): Boolean {
        if (1 != variableId) {
            return false
        }
        this.viewModel = data as InvoiceListViewModel?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
        return true
    }

    public override fun executeBindings() {
        val endDateText: String?
        val emptyListViewVisibility: Int
        val startDateText: String?
        val loadingContainerViewVisibility: Int
        val contentContainerViewVisibility: Int
        val invoiceListViewVisibility: Int
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        val currentDirtyFlags: Long = synchronized(this) {
            val currentDirtyFlags: Long = this.dirtyFlags
            this.dirtyFlags = 0
            currentDirtyFlags
        }
        val viewModel = this.viewModel
        // 63 covers bits 0-5, and each inner mask is one LiveData bit plus 16 and 32, e.g. 49 = 1
        // + 16 + 32. An end date change alone gives flags 1: 1 and 49 is nonzero, so the end date
        // is recomputed, while 1 and 50, 52 or 56 is zero, so those groups are skipped.
        if ((63L and currentDirtyFlags) != 0L) {
            if ((49L and currentDirtyFlags) != 0L) {
                val endDateLive: LiveData<DateTime>? = viewModel?.endDateLive
                // Registers endDateLive under local field 0, replacing the source registered
                // before when the view model changed. A null view model registers null.
                updateLiveDataRegistration(0, endDateLive)
                val viewModelEndDateLiveValue: DateTime? = endDateLive?.value
                endDateText = viewModelEndDateLiveValue?.toString("dd/MM/yyyy")
            } else {
                endDateText = null
            }
            if ((50L and currentDirtyFlags) != 0L) {
                val invoiceRemoteLive: LiveData<List<Invoice>>? = viewModel?.invoicesLive
                updateLiveDataRegistration(1, invoiceRemoteLive)
                val viewModelInvoicesLiveValue: List<Invoice>? = invoiceRemoteLive?.value
                // A null list counts as not empty, so the empty container gets goneIfFalse(false)
                // and the list gets goneIfFalse(true).
                val invoicesEmpty = viewModelInvoicesLiveValue?.isEmpty() ?: false
                emptyListViewVisibility = Converters.goneIfFalse(invoicesEmpty)
                invoiceListViewVisibility = Converters.goneIfFalse(!invoicesEmpty)
            } else {
                // These placeholders never reach a view, because the write below is guarded by the
                // same mask.
                emptyListViewVisibility = 0
                invoiceListViewVisibility = 0
            }
            if ((currentDirtyFlags and 52L) != 0L) {
                val loadingStateLive: LiveData<Boolean>? = viewModel?.loadingState
                updateLiveDataRegistration(2, loadingStateLive)
                // safeUnbox turns a null Boolean into false, so a missing loading state is treated
                // as not loading.
                val viewModelLoadingStateLiveValue = ViewDataBinding.safeUnbox(loadingStateLive?.value)
                loadingContainerViewVisibility = Converters.goneIfFalse(viewModelLoadingStateLiveValue)
                contentContainerViewVisibility = Converters.goneIfFalse(!viewModelLoadingStateLiveValue)
            } else {
                loadingContainerViewVisibility = 0
                contentContainerViewVisibility = 0
            }
            if ((currentDirtyFlags and 56L) != 0L) {
                val startDateLive: LiveData<DateTime>? = viewModel?.startDateLive
                updateLiveDataRegistration(3, startDateLive)
                val viewModelStartDateLiveValue: DateTime? = startDateLive?.value
                startDateText = viewModelStartDateLiveValue?.toString("dd/MM/yyyy")
            } else {
                startDateText = null
            }
        } else {
            emptyListViewVisibility = 0
            startDateText = null
            loadingContainerViewVisibility = 0
            contentContainerViewVisibility = 0
            endDateText = null
            invoiceListViewVisibility = 0
        }
        // Listeners are attached only on the pass after invalidateAll, and later passes leave them
        // in place.
        if ((currentDirtyFlags and 32L) != 0L) {
            this.headerText.setOnClickListener(this.headerClickListener)
            this.totalText.setOnClickListener(this.totalClickListener)
        }
        if ((currentDirtyFlags and 56L) != 0L) {
            // countText shows the start date and statusText the end date, each as dd/MM/yyyy, or
            // null when unset.
            TextViewBindingAdapter.setText(this.countText, startDateText)
        }
        if ((currentDirtyFlags and 49L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, endDateText)
        }
        if ((currentDirtyFlags and 52L) != 0L) {
            this.loadingContainer.visibility = loadingContainerViewVisibility
            this.contentContainer.visibility = contentContainerViewVisibility
        }
        if ((currentDirtyFlags and 50L) != 0L) {
            // The divider and the list share one visibility, which is fed the opposite input to
            // the empty container's.
            this.contentDivider.visibility = invoiceListViewVisibility
            this.contentList.visibility = invoiceListViewVisibility
            this.emptyContainer.visibility = emptyListViewVisibility
        }
    }

    /**
     * Each branch reads the current value from the ...Live property but writes into the separate
     * isLoading or isEmpty holder, then calls loadInvoices. With no view model a click does
     * nothing, and the !! requires the live value to be set at click time.
     */
    override fun onClicked(sourceView: Int, clickedView: View?) {
        if (sourceView != 1) {
            if (sourceView == 2) {
                val vm = this.viewModel
                if (vm != null) {
                    vm.isEmpty.apply {
                        val emptyLiveValue = vm.isEmptyLive.value!!
                        value = !emptyLiveValue
                    }
                    vm.loadInvoices()
                }
            }
        } else {
            val vm = this.viewModel
            if (vm != null) {
                vm.isLoading.apply {
                    val loadingLiveValue = vm.isLoadingLive.value!!
                    value = !loadingLiveValue
                }
                vm.loadInvoices()
            }
        }
    }

    /**
     * These views have ids but no binding expressions; they are mapped to slots 10-17 so that
     * mapBindings can place them for the base class fields.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.loader, 10)
            put(R.id.invoicesTitle, 11)
            put(R.id.invoiceListCalendar, 12)
            put(R.id.invoiceListCalendarStartDateLabel, 13)
            put(R.id.invoiceListCalendarEndDateLabel, 14)
            put(R.id.invoiceListRecycler, 15)
            put(R.id.birdmanImage, 16)
            put(R.id.invoiceEmptyTitle, 17)
        }
    }
}
