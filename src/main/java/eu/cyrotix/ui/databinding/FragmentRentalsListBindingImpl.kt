/*
 * Binds the rentals list layout to a RentalsReservationsListViewModel. Five Boolean and date live
 * data values drive two checkboxes, a rotated toggle image, an info container's visibility and two
 * date labels, and five click callbacks flip Boolean live data in the view model. Each observed
 * live data has a local field id from 0 to 4 and a dirty bit of 1, 2, 4, 8 or 16, while bit 32
 * marks a new view model and bit 64 a full rebind. executeBindings reads only the values whose own
 * bit, 32 or 64 is set, then writes only the views those bits cover.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import org.joda.time.DateTime
import org.joda.time.base.AbstractDateTime

/**
 * The 5 passed to the base is the number of observed live data fields, one per case in
 * onFieldChange, and mapBindings supplies the 14 slots cast here.
 */
class FragmentRentalsListBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRentalsListBinding(component, view, 5,
        os[8] as CheckBox?, os[7] as CheckBox?, os[3] as TextView?, os[10] as LinearLayout?, os[2] as TextView?, os[12] as TextView?, os[1] as TextView?, os[11] as TextView?, os[13] as RecyclerView?, os[9] as TextView?, os[4] as TextView?),
        OnClickListener.Listener {
    /**
     * Bits: 1 showEmpty, 2 startDate, 4 rentalsLoading, 8 loadError, 16 endDate, 32 replaced view
     * model, 64 full rebind. The -1 start value holds only until init sets 64.
     */
    var dirtyFlags = -1L
    val toggleImage: ImageView
    val infoContainer: LinearLayout
    val secondToggleClickListener: View.OnClickListener
    val thirdToggleClickListener: View.OnClickListener
    val firstToggleClickListener: View.OnClickListener
    val imageClickListener: View.OnClickListener
    val fourthToggleClickListener: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds))

    // The views under the names this class reads; the base class keeps them by layout position.
    private val counterText: TextView get() = newReservationText
    private val emptyContainer: TextView get() = pastReservationsText
    private val subtitleText: TextView get() = rentalsTitle


    /**
     * Slots 5 and 6 are kept in this class rather than the base. Every bound view's tag is cleared
     * before the binding is stored on the root.
     */
    init {
        activeFilterCheckBox.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        toggleImage = os[5] as ImageView
        toggleImage.setTag(null)
        infoContainer = os[6] as LinearLayout
        infoContainer.setTag(null)
        pastFilterCheckBox.setTag(null)
        emptyText.setTag(null)
        counterText.setTag(null)
        emptyContainer.setTag(null)
        subtitleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Each callback has its own id for onClicked: 1 flips initialLoading, 2
        // reservationsLoading, 3 showEmpty, 4 rentalsLoading and 5 loadError.
        secondToggleClickListener = OnClickListener(this, 4)
        thirdToggleClickListener = OnClickListener(this, 2)
        firstToggleClickListener = OnClickListener(this, 5)
        imageClickListener = OnClickListener(this, 3)
        fourthToggleClickListener = OnClickListener(this, 1)
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Local ids follow the updateLiveDataRegistration calls in executeBindings: 0 showEmpty, 1
     * startDate, 2 rentalsLoading, 3 loadError and 4 endDate. Other ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelShowEmpty(obj as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelStartDate(obj as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelRentalsLoading(obj as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelLoadError(obj as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelEndDate(obj as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * This and the four handlers below differ only in their bit. Each sets it and returns true
     * when fieldId is 0, meaning the value changed.
     */
    private fun onChangeViewModelShowEmpty(ViewModelShowEmpty: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStartDate(ViewModelStartDate: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRentalsLoading(ViewModelRentalsLoading: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadError(ViewModelLoadError: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEndDate(ViewModelEndDate: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * Bit 32 is in every value mask from 0x61 to 0x70, so a new view model makes every live data
     * be fetched and registered again.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        var variableSet = true
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            mViewModel = variable as RentalsReservationsListViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 32L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // This is a var because the showEmpty branch ORs further bits into it.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model = mViewModel
        val showEmptyVisibility: Int
        val toggleRotation: Int
        val pastChecked: Boolean
        val endDateText: String?
        val startDateText: String?
        val activeChecked: Boolean
        // 0x7f covers all seven bits. With none set, the values keep their defaults, and no view
        // write below fires, since every write mask is a subset.
        if ((0x7fL and dirty) != 0L) {
            // 0x61 is bits 64, 32 and 1. For example, a startDate change alone gives dirty 2, so
            // this block is skipped and only the 0x62 block runs.
            val showEmptyDirty = dirty and 0x61L
            if (showEmptyDirty != 0L) {
                val ViewModelShowEmpty: LiveData<Boolean>? = if (model != null) model.showEmpty else null
                updateLiveDataRegistration(0, ViewModelShowEmpty)
                // safeUnbox turns a null model, live data or value into false.
                val showEmpty = ViewDataBinding.safeUnbox(ViewModelShowEmpty?.value)
                if (showEmptyDirty != 0L) {
                    dirty = dirty or (if (showEmpty) 256L else 128L)
                }
                showEmptyVisibility = Converters.goneIfFalse(showEmpty)
                // The toggle image turns to 90 degrees while showEmpty is true and to 0 otherwise.
                toggleRotation = if (showEmpty) 90 else 0
            } else {
                showEmptyVisibility = 0
                toggleRotation = 0
            }
            if ((dirty and 0x62L) != 0L) {
                val ViewModelStartDate: LiveData<DateTime>? = if (model != null) model.startDate else null
                updateLiveDataRegistration(1, ViewModelStartDate)
                val startDateGetValue: AbstractDateTime? = ViewModelStartDate?.value
                // A null date leaves the text null. Otherwise it is formatted as
                // day/month/four-digit year.
                startDateText = startDateGetValue?.toString("dd/MM/yyyy")
            } else {
                startDateText = null
            }
            if ((dirty and 0x64L) != 0L) {
                val ViewModelRentalsLoading: LiveData<Boolean>? = if (model != null) model.rentalsLoading else null
                updateLiveDataRegistration(2, ViewModelRentalsLoading)
                // The checked state of pastFilterCheckBox comes from rentalsLoading.
                pastChecked = ViewDataBinding.safeUnbox(ViewModelRentalsLoading?.value)
            } else {
                pastChecked = false
            }
            if ((dirty and 0x68L) != 0L) {
                val ViewModelLoadError: LiveData<Boolean>? = if (model != null) model.loadError else null
                updateLiveDataRegistration(3, ViewModelLoadError)
                // The checked state of activeFilterCheckBox comes from loadError.
                activeChecked = ViewDataBinding.safeUnbox(ViewModelLoadError?.value)
            } else {
                activeChecked = false
            }
            if ((dirty and 0x70L) != 0L) {
                val ViewModelEndDate: LiveData<DateTime>? = if (model != null) model.endDate else null
                updateLiveDataRegistration(4, ViewModelEndDate)
                val endDateGetValue: AbstractDateTime? = ViewModelEndDate?.value
                endDateText = endDateGetValue?.toString("dd/MM/yyyy")
            } else {
                endDateText = null
            }
        } else {
            endDateText = null
            showEmptyVisibility = 0
            activeChecked = false
            toggleRotation = 0
            pastChecked = false
            startDateText = null
        }
        if ((0x68L and dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.activeFilterCheckBox, activeChecked)
        }
        // 0x40 is set only by init and invalidateAll, so click listeners are attached on full
        // rebinds and left alone on data or view model changes.
        if ((0x40L and dirty) != 0L) {
            this.activeFilterCheckBox.setOnClickListener(firstToggleClickListener)
            this.toggleImage.setOnClickListener(imageClickListener)
            this.pastFilterCheckBox.setOnClickListener(secondToggleClickListener)
            this.emptyText.setOnClickListener(fourthToggleClickListener)
            this.subtitleText.setOnClickListener(thirdToggleClickListener)
        }
        if ((0x61L and dirty) != 0L) {
            // Below API level 11 the rotation is not applied.
            if (getBuildSdkInt() >= 11) {
                this.toggleImage.setRotation(toggleRotation.toFloat())
            }
            this.infoContainer.setVisibility(showEmptyVisibility)
        }
        if ((0x64L and dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.pastFilterCheckBox, pastChecked)
        }
        if ((0x70L and dirty) != 0L) {
            // endDate is written to the view aliased counterText and startDate to emptyContainer,
            // each only when its own bit, 32 or 64 is set.
            TextViewBindingAdapter.setText(this.counterText, endDateText)
        }
        if ((dirty and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyContainer, startDateText)
        }

    }

    // Each click flips the matching filter flag of the view model
    override fun onClicked(listenerId: Int, callbackArg: View) {
        // Each case reads the current value from the read-only live data and writes its negation
        // to the mutable one. Cases 1, 2, 4 and 5 then call updateEmptyState, while case 3, the
        // toggle image, only flips showEmpty.
        when (listenerId) {
            1 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val data: MutableLiveData<Boolean> = ViewModel.mutableInitialLoading
                    val current = ViewModel.initialLoading.value
                    data.value = !current!!
                    ViewModel.updateEmptyState()
                }
            }
            2 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val data: MutableLiveData<Boolean> = ViewModel.mutableReservationsLoading
                    val current = ViewModel.reservationsLoading.value
                    data.value = !current!!
                    ViewModel.updateEmptyState()
                }
            }
            3 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val data: MutableLiveData<Boolean> = ViewModel.mutableShowEmpty
                    val current = ViewModel.showEmpty.value
                    data.value = !current!!
                }
            }
            4 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val data: MutableLiveData<Boolean> = ViewModel.mutableRentalsLoading
                    val current = ViewModel.rentalsLoading.value
                    data.value = !current!!
                    ViewModel.updateEmptyState()
                }
            }
            5 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val data: MutableLiveData<Boolean> = ViewModel.mutableLoadError
                    val current = ViewModel.loadError.value
                    data.value = !current!!
                    ViewModel.updateEmptyState()
                }
            }
        }
    }

    companion object {
        /**
         * Slots 9 to 13 come from these ids, and the other slots of the 14 are the views whose
         * tags init clears.
         */
        val sViewsWithIds: SparseIntArray? = {
            val _sViewsWithIds = SparseIntArray()
            _sViewsWithIds.put(R.id.rentalsListTitle, 9)
            _sViewsWithIds.put(R.id.rentalsListCalendar, 10)
            _sViewsWithIds.put(R.id.rentalsListCalendarStartDateLabel, 11)
            _sViewsWithIds.put(R.id.rentalsListCalendarEndDateLabel, 12)
            _sViewsWithIds.put(R.id.rentalsListRecycler, 13)
            _sViewsWithIds
        }()
    }

    /**
     * Bit 64 alone gives a full bind because it is in every mask in executeBindings, including
     * 0x40 for the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 64L }
        requestRebind()
    }
}
