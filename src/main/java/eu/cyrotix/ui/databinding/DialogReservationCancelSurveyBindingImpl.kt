/*
 * Connects a reservation cancellation survey dialog layout to a ReservationCancelSurveyViewModel.
 * Five Boolean LiveData values set the checked state of five reason checkboxes, and the view
 * model's vehicleType decides which bike or car views are shown. LiveData changes and a new view
 * model set bits in dirtyFlags. executeBindings takes and clears those bits under the object lock,
 * then updates only the matching views. Seven numbered OnClickListener wrappers send clicks to
 * onClicked, which toggles a reason, navigates back, or opens a confirmation dialog whose negative
 * callback calls releaseCurrentCar.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LiveData
import eu.cyrotix.base.domain.model.ReservationCancelReason
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel

class DialogReservationCancelSurveyBindingImpl : DialogReservationCancelSurveyBinding, OnClickListener.Listener {

    /**
     * Bitmask of pending rebind work, read and written only inside synchronized(this). The initial
     * -1 is replaced by 0x40 in the constructor, so the first pass does a full bind.
     */
    var dirtyFlags: Long = -1

    /**
     * These group views have no property in the base class. executeBindings sets their visibility
     * from vehicleType on passes with bit 0x20 or 0x40.
     */
    val bikeGroupView: View
    val carGroupViewA: View
    val carGroupViewB: View
    /**
     * Each wrapper carries the number that onClicked switches on: closeClickListener is 6 and
     * confirmCancelListener is 7, whichever button receives it. The reason listeners use 1 to 5.
     */
    val closeClickListener: View.OnClickListener
    val changePlansListener: View.OnClickListener
    val carDamagedListener: View.OnClickListener
    val confirmCancelListener: View.OnClickListener
    val otherReasonListener: View.OnClickListener
    val carTooDirtyListener: View.OnClickListener
    val bikeProblemListener: View.OnClickListener

    /**
     * mapBindings walks the layout and fills a 15-slot array. viewIdMap places the views found
     * only by id at slots 11 to 14.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        mapBindings(component, view, 15, null, viewIdMap)
    )

    /**
     * The 5 passed to super is the number of observed LiveData slots, matching indices 0 to 4 in
     * onFieldChange and in executeBindings. Slots 2, 4 and 6 hold the group views stored as fields
     * here, and slot 0 is the root LinearLayout.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any>) : super(
        component, view, 5, os[9] as Button,
        os[1] as CheckBox,
        os[10] as Button,
        os[7] as CheckBox,
        os[8] as CheckBox,
        os[12] as ImageView,
        os[14] as TextView,
        os[13] as ImageView,
        os[11] as TextView,
        os[3] as CheckBox,
        os[5] as CheckBox
    ) {
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        yesButton.run {
            tag = null
        }
        reasonOneCheckBox.run {
            tag = null
        }
        noButton.run {
            tag = null
        }
        reasonTwoCheckBox.run {
            tag = null
        }
        (os[0] as LinearLayout).run {
            tag = null
        }
        bikeGroupView = os[2] as View
        bikeGroupView.run {
            tag = null
        }
        carGroupViewA = os[4] as View
        carGroupViewA.run {
            tag = null
        }
        carGroupViewB = os[6] as View
        carGroupViewB.run {
            tag = null
        }
        reasonThreeCheckBox.run {
            tag = null
        }
        reasonFourCheckBox.run {
            tag = null
        }
        reasonFiveCheckBox.run {
            tag = null
        }
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this)
        closeClickListener = OnClickListener(this, 6)
        changePlansListener = OnClickListener(this, 4)
        carDamagedListener = OnClickListener(this, 2)
        confirmCancelListener = OnClickListener(this, 7)
        otherReasonListener = OnClickListener(this, 5)
        carTooDirtyListener = OnClickListener(this, 3)
        bikeProblemListener = OnClickListener(this, 1)
        // 0x40 requests a full bind, and requestRebind schedules executeBindings rather than
        // running it here.
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit remains, that is, until executeBindings has taken and cleared the
     * bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Routes a change from observed slot index 0 to 4 to the handler that sets its bit. Returning
     * true asks the base class for a rebind, and any other index returns false.
     */
    public override fun onFieldChange(index: Int, observable: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return onChangeVmBikeProblemLiveData(observable as LiveData<*>?, fieldId)
            1 -> return onChangeVmChangeOfPlansLiveData(observable as LiveData<*>?, fieldId)
            2 -> return onChangeVmCarTooDirtyLiveData(observable as LiveData<*>?, fieldId)
            3 -> return onChangeVmOtherReasonLiveData(observable as LiveData<*>?, fieldId)
            4 -> return onChangeVmCarTooDamagedLiveData(observable as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Slot 0 sets bit 0x1. Only fieldId 0 counts as a change. The handlers below use 0x2, 0x4, 0x8
     * and 0x10 for slots 1 to 4.
     */
    private fun onChangeVmBikeProblemLiveData(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmChangeOfPlansLiveData(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmCarTooDirtyLiveData(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmOtherReasonLiveData(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmCarTooDamagedLiveData(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
            return true
        }
        return false
    }

    // Bits 0x1..0x10 mark the observed LiveData, 0x20 a new view model, 0x40 a full rebind
    public override fun executeBindings() {
        var vmCarTooDamagedLiveData = false
        var vmOtherReasonLiveData = false
        var vmBikeProblemLiveData = false
        var vmCarTooDirtyLiveData = false
        var vmChangeOfPlansLiveData = false
        var vmVehicleTypeBikeVisibility = 0
        var vmVehicleTypeCarVisibility = 0
        var dirtyFlags = 0L
        // The bits are copied and zeroed in one locked step. Changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
        val viewModelInstance = mViewModel
        // Each inner mask combines its own LiveData bit with 0x20 and 0x40. A new view model or a
        // full rebind therefore re-reads everything, while for example 0x8 alone passes only the
        // 0x68 test.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val vmBikeProblemLiveDataViewModelBikeProblemLiveData: LiveData<Boolean>? = viewModelInstance?.bikeProblemLiveData
                // Registers the observer in slot 0 for the current view model's LiveData; a null
                // view model passes null here. safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, vmBikeProblemLiveDataViewModelBikeProblemLiveData)
                vmBikeProblemLiveData = safeUnbox(vmBikeProblemLiveDataViewModelBikeProblemLiveData?.value)
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val vmChangeOfPlansLiveDataViewModelChangeOfPlansLiveData: LiveData<Boolean>? = viewModelInstance?.changeOfPlansLiveData
                updateLiveDataRegistration(1, vmChangeOfPlansLiveDataViewModelChangeOfPlansLiveData)
                vmChangeOfPlansLiveData = safeUnbox(vmChangeOfPlansLiveDataViewModelChangeOfPlansLiveData?.value)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val vmCarTooDirtyLiveDataViewModelCarTooDirtyLiveData: LiveData<Boolean>? = viewModelInstance?.carTooDirtyLiveData
                updateLiveDataRegistration(2, vmCarTooDirtyLiveDataViewModelCarTooDirtyLiveData)
                vmCarTooDirtyLiveData = safeUnbox(vmCarTooDirtyLiveDataViewModelCarTooDirtyLiveData?.value)
            }
            // vehicleType is a plain property, not LiveData, so it has no dirty bit of its own and
            // is read only on passes with 0x20 or 0x40. A null view model, or a type that is
            // neither BIKE nor CAR, makes both comparisons false, so both visibilities come from
            // goneIfFalse(false).
            if ((dirtyFlags and 0x60L) != 0L) {
                val vmVehicleType: VehicleType? = viewModelInstance?.vehicleType
                val vmVehicleTypeBike: Boolean = vmVehicleType == VehicleType.BIKE
                val vmVehicleTypeCar: Boolean = vmVehicleType == VehicleType.CAR
                vmVehicleTypeBikeVisibility = Converters.goneIfFalse(vmVehicleTypeBike)
                vmVehicleTypeCarVisibility = Converters.goneIfFalse(vmVehicleTypeCar)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val vmOtherReasonLiveDataViewModelOtherReasonLiveData: LiveData<Boolean>? = viewModelInstance?.otherReasonLiveData
                updateLiveDataRegistration(3, vmOtherReasonLiveDataViewModelOtherReasonLiveData)
                vmOtherReasonLiveData = safeUnbox(vmOtherReasonLiveDataViewModelOtherReasonLiveData?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val vmCarTooDamagedLiveDataViewModelCarTooDamagedLiveData: LiveData<Boolean>? = viewModelInstance?.carTooDamagedLiveData
                updateLiveDataRegistration(4, vmCarTooDamagedLiveDataViewModelCarTooDamagedLiveData)
                vmCarTooDamagedLiveData = safeUnbox(vmCarTooDamagedLiveDataViewModelCarTooDamagedLiveData?.value)
            }
        }
        // Runs only on the 0x40 pass: installs all seven click listeners once.
        if ((dirtyFlags and 0x40L) != 0L) {
            // yesButton is wired to action 6, which navigates back, and noButton to action 7,
            // which opens the confirmation dialog.
            CustomViewsBinding.bindSingleClickListener(yesButton, closeClickListener)
            reasonOneCheckBox.setOnClickListener(bikeProblemListener)
            CustomViewsBinding.bindSingleClickListener(noButton, confirmCancelListener)
            reasonTwoCheckBox.setOnClickListener(changePlansListener)
            reasonThreeCheckBox.setOnClickListener(otherReasonListener)
            // reasonFourCheckBox toggles CAR_TOO_DAMAGED through action 2, and reasonFiveCheckBox
            // toggles CAR_TOO_DIRTY through action 3. These match the LiveData each one displays
            // below.
            reasonFourCheckBox.setOnClickListener(carDamagedListener)
            reasonFiveCheckBox.setOnClickListener(carTooDirtyListener)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(reasonOneCheckBox, vmBikeProblemLiveData)
        }
        // Among the checkboxes, only reasonOneCheckBox follows the bike flag. Reasons four and
        // five follow the car flag, and reasons two and three are not touched here, so they keep
        // their layout visibility.
        if ((dirtyFlags and 0x60L) != 0L) {
            reasonOneCheckBox.visibility = vmVehicleTypeBikeVisibility
            bikeGroupView.visibility = vmVehicleTypeBikeVisibility
            carGroupViewA.visibility = vmVehicleTypeCarVisibility
            carGroupViewB.visibility = vmVehicleTypeCarVisibility
            reasonFourCheckBox.visibility = vmVehicleTypeCarVisibility
            reasonFiveCheckBox.visibility = vmVehicleTypeCarVisibility
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            // reasonTwoCheckBox shows changeOfPlansLiveData, and clicking it toggles
            // CHANGE_OF_PLANS through action 4.
            CompoundButtonBindingAdapter.setChecked(reasonTwoCheckBox, vmChangeOfPlansLiveData)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // reasonThreeCheckBox shows otherReasonLiveData, and clicking it toggles OTHER through
            // action 5.
            CompoundButtonBindingAdapter.setChecked(reasonThreeCheckBox, vmOtherReasonLiveData)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(reasonFourCheckBox, vmCarTooDamagedLiveData)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(reasonFiveCheckBox, vmCarTooDirtyLiveData)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 1 is the id of the view model variable
            1 -> {
                // A null view model is accepted. The 0x20 bit makes the next pass re-register all
                // five LiveData slots and recompute the vehicle-type visibilities.
                this.mViewModel = variable as ReservationCancelSurveyViewModel?
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                notifyPropertyChanged(1)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Numbers 1 to 5 each call toggleReason with one ReservationCancelReason, and nothing else
     * happens on the binding side. Any number outside 1 to 7, or a null view model, does nothing.
     */
    override fun onClicked(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                viewModel?.toggleReason(ReservationCancelReason.BIKE_PROBLEM)
            }
            2 -> {
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                viewModel?.toggleReason(ReservationCancelReason.CAR_TOO_DAMAGED)
            }
            3 -> {
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                viewModel?.toggleReason(ReservationCancelReason.CAR_TOO_DIRTY)
            }
            4 -> {
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                viewModel?.toggleReason(ReservationCancelReason.CHANGE_OF_PLANS)
            }
            5 -> {
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                viewModel?.toggleReason(ReservationCancelReason.OTHER)
            }
            6 -> {
                // Only BaseViewModel members are used here: unitEvent is set first, then
                // dispatcher.navigateBack is called.
                val viewModel: BaseViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.unitEvent.value = Unit
                    viewModel.dispatcher.navigateBack()
                }
            }
            7 -> {
                // unitEvent is set first; the reservation is cancelled only through the Yes
                // button of the confirmation dialog.
                val viewModel: ReservationCancelSurveyViewModel? = mViewModel
                if (viewModel != null) {
                    // The dialog is requested with cancelable = false and closeOnAction = true.
                    // The only callback passed is onNegativeButtonCallback, which calls
                    // releaseCurrentCar.
                    viewModel.unitEvent.value = Unit
                    // Asks for confirmation before the reservation is cancelled
                    viewModel.showDialog(
                        R.string.reservation_cancel_dialog_content,
                        R.string.reservation_cancel_dialog_title,
                        R.drawable.ic_birdman_survey,
                        R.string.common_back,
                        R.string.common_yes,
                        onNegativeButtonCallback = { viewModel.releaseCurrentCar() },
                        cancelable = false,
                        closeOnAction = true
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Lists only views that executeBindings never touches. The slot numbers 11 to 14 must
         * match the casts in the private constructor.
         */
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.surveyReservationCancelTitle, 11)
            put(R.id.reservationCancelCloseBtn, 12)
            put(R.id.surveyReservationCancelInfo, 13)
            put(R.id.surveyReservationCancelContent, 14)
        }
    }

    /**
     * Sets only 0x40. Every mask in executeBindings includes 0x40, so all listeners, checked
     * states and visibilities are applied again.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x40L }
        requestRebind()
    }
}
