/*
 * Binds a fault-report screen's views to a BikeReportFaultViewModel: check boxes, a comment field,
 * a countdown-driven button label and two action buttons. Views arrive as a 30-slot array mapped
 * from the layout, and the view model is set through setVariable. Each of the ten observed
 * LiveData values owns one bit in dirtyFlags. A LiveData change, a new view model or invalidateAll
 * sets bits and requests a rebind; executeBindings then takes and clears the bits, re-reads only
 * the affected values and pushes them into the views. Clicks come back through numbered
 * OnClickListener instances into onClicked, which forwards to the view model, and typed comment
 * text flows back through an inverse binding listener.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.navigation.NavigationDispatcher

/**
 * Casts each of the 30 mapped slots to the view type the base class expects, in the base class's
 * parameter order, so a layout whose slot holds another view type fails here with a
 * ClassCastException. The 10 passed alongside is the count of observed local fields, matching ids
 * 0 to 9 in onFieldChange and updateLiveDataRegistration.
 */
class FragmentBikeReportFaultBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentBikeReportFaultBinding(
    bindingComponent,
    root,
    10,
    bindings[28] as ImageView,
    bindings[26] as ImageView,
    bindings[5] as CheckBox,
    bindings[4] as CheckBox,
    bindings[1] as CheckBox,
    bindings[15] as TextView,
    bindings[8] as TextView,
    bindings[10] as TextInputEditText,
    bindings[9] as TextInputLayout,
    bindings[11] as TextView,
    bindings[2] as CheckBox,
    bindings[22] as Guideline,
    bindings[21] as Guideline,
    bindings[17] as Guideline,
    bindings[20] as Guideline,
    bindings[19] as Guideline,
    bindings[18] as Guideline,
    bindings[23] as ImageView,
    bindings[16] as ConstraintLayout,
    bindings[7] as CheckBox,
    bindings[6] as CheckBox,
    bindings[3] as CheckBox,
    bindings[14] as TextView,
    bindings[24] as ImageView,
    bindings[25] as ImageView,
    bindings[29] as ImageView,
    bindings[27] as ImageView,
    bindings[12] as Button,
    bindings[13] as Button,
), OnClickListener.Listener {

    /**
     * Public entry point: mapBindings fills a 30-element array from root, placing the views listed
     * in sViewsWithIds at slots 14 to 29; slots 0 to 13 are not in that map and are found through
     * the layout's binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds))

    // Writes the edited comment back into the view model
    var commentInputTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Inverse side of the two-way comment binding, called by the text watcher attached in
        // executeBindings on each edit; when no view model is set yet, the typed text is dropped.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(commentInput)
            val model = mViewModel
            if (model != null) {
                val data: MutableLiveData<String>? = model.comment
                if (data != null) {
                    // Setting the value marks local field 4 dirty through onFieldChange, so the
                    // next pass writes the same text back into commentInput;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which keeps the edit and the write-back from looping.
                    data.value = text
                }
            }
        }
    }

    // The views under the names this class reads; the base class keeps them by layout position.
    private val backWheelCheckBox: CheckBox get() = brakeFaultCheckbox
    private val basketCheckBox: CheckBox get() = chainFaultCheckbox
    private val brakesCheckBox: CheckBox get() = lightFaultCheckbox
    private val commentLabel: TextView get() = bikeReportFaultTitle
    private val commentInput: TextInputEditText get() = bikeReportFaultTypedText
    private val commentInputLayout: TextInputLayout get() = bikeReportFaultTypedTextLayout
    private val cancelInfoText: TextView get() = bikeReportFaultTypeHint
    private val frontWheelCheckBox: CheckBox get() = seatFaultCheckbox
    private val otherCheckBox: CheckBox get() = lordeTraCheckboxPure
    private val pedalsCheckBox: CheckBox get() = lordeTraPublicCheckbox
    private val seatCheckBox: CheckBox get() = lordeTraSafeCheckbox
    private val sendAndCancelButton: Button get() = submitBtn
    private val secondaryButton: Button get() = secondaryBtn

    // Bits 0x1..0x200: observed LiveData fields, 0x400: view model, 0x800: initial binding
    var dirtyFlags: Long = -1L

    init {
        // Clears the tags of the views that carry bindings, slots 0 to 13, then tags the root with
        // this instance under the dataBinding id.
        backWheelCheckBox.setTag(null)
        basketCheckBox.setTag(null)
        brakesCheckBox.setTag(null)
        commentLabel.setTag(null)
        commentInput.setTag(null)
        commentInputLayout.setTag(null)
        cancelInfoText.setTag(null)
        frontWheelCheckBox.setTag(null)
        otherCheckBox.setTag(null)
        pedalsCheckBox.setTag(null)
        seatCheckBox.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        sendAndCancelButton.setTag(null)
        secondaryButton.setTag(null)
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this)
    }

    /**
     * Numbered callbacks whose id selects the branch in onClicked: 1 to 7 toggle one fault each, 8
     * and 9 drive the two buttons. They are attached only under the 0x800 bit in executeBindings,
     * and are initialized before the init block below that requests the first pass.
     */
    val otherClickListener: View.OnClickListener = OnClickListener(this, 7)
    val seatClickListener: View.OnClickListener = OnClickListener(this, 3)
    val frontWheelClickListener: View.OnClickListener = OnClickListener(this, 2)
    val sendAndCancelClickListener: View.OnClickListener = OnClickListener(this, 8)
    val basketClickListener: View.OnClickListener = OnClickListener(this, 4)
    val secondaryClickListener: View.OnClickListener = OnClickListener(this, 9)
    val backWheelClickListener: View.OnClickListener = OnClickListener(this, 5)
    val pedalsClickListener: View.OnClickListener = OnClickListener(this, 6)
    val brakesClickListener: View.OnClickListener = OnClickListener(this, 1)

    init {
        synchronized(this) {
            // 0x800 alone is enough for a full pass: every value block in executeBindings tests
            // its own bit together with 0xc00, so all ten LiveData values are read and registered
            // and all listeners attached.
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Receives clicks from the numbered listeners. Each branch reads mViewModel once and does
     * nothing when it is null; an id outside 1 to 9 is ignored.
     */
    override fun onClicked(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.BRAKES)
                }
            }
            2 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.FRONT_WHEEL)
                }
            }
            3 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.SEAT)
                }
            }
            4 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.BASKET)
                }
            }
            5 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.BACK_WHEEL)
                }
            }
            6 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.PEDALS)
                }
            }
            7 -> {
                val model = mViewModel
                if (model != null) {
                    model.toggleFault(BikeFault.OTHER)
                }
            }
            8 -> {
                val model = mViewModel
                if (model != null) {
                    // Collects the checked faults in a fixed order regardless of click order; a
                    // null LiveData value counts as unchecked. With only seat and brakes true,
                    // faults is [SEAT, BRAKES].
                    val faults = listOfNotNull(
                        if (model.frontWheelFault.value == true) BikeFault.FRONT_WHEEL else null,
                        if (model.backWheelFault.value == true) BikeFault.BACK_WHEEL else null,
                        if (model.pedalsFault.value == true) BikeFault.PEDALS else null,
                        if (model.seatFault.value == true) BikeFault.SEAT else null,
                        if (model.basketFault.value == true) BikeFault.BASKET else null,
                        if (model.brakesFault.value == true) BikeFault.BRAKES else null,
                        if (model.otherFault.value == true) BikeFault.OTHER else null,
                    )
                    val dispatcher: NavigationDispatcher = model.dispatcher
                    val rentalId = model.rentalId
                    val bikeIcon = model.bikeIcon
                    val reasons = model.reasons
                    val comment = model.comment.value
                    // A null comment is passed as an empty string, so the dispatcher receives a
                    // non-null comment from this call.
                    dispatcher.toLordeTraPhoto(rentalId, bikeIcon, reasons, faults, comment ?: "")
                }
            }
            9 -> {
                val model = mViewModel
                if (model != null) {
                    model.reportFaults()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Works in two phases: first read every value whose bit is set, then push each into its views.
     * The flags are copied and cleared under the lock, so a change arriving mid-pass sets a fresh
     * bit and is handled by the next pass.
     */
    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = mViewModel
        var backWheel = false
        var basket = false
        var pedals = false
        var brakes = false
        var comment: String? = null
        var other = false
        var otherVisibility = 0
        var sendAndCancelText: String? = null
        var cancelInfoVisibility = 0
        var frontWheel = false
        var actionsEnabled = false
        var seat = false
        // Each block below tests its own field bit together with 0xc00, so it runs on a change of
        // that LiveData, a new view model or a full invalidation. updateLiveDataRegistration
        // points the observer for that local field id at the current model's LiveData; with no
        // model, data is null, so booleans become false through safeUnbox and strings stay null.
        if ((flags and 0xfffL) != 0L) {
            if ((flags and 0xc01L) != 0L) {
                val data: LiveData<Boolean>? = model?.backWheelFault
                updateLiveDataRegistration(0, data)
                backWheel = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xc02L) != 0L) {
                val data: LiveData<Boolean>? = model?.basketFault
                updateLiveDataRegistration(1, data)
                basket = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xc04L) != 0L) {
                val data: LiveData<Boolean>? = model?.pedalsFault
                updateLiveDataRegistration(2, data)
                pedals = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xc08L) != 0L) {
                val data: LiveData<Boolean>? = model?.brakesFault
                updateLiveDataRegistration(3, data)
                brakes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xc10L) != 0L) {
                val data: MutableLiveData<String>? = model?.comment
                updateLiveDataRegistration(4, data)
                comment = data?.value
            }
            if ((flags and 0xc20L) != 0L) {
                val data: LiveData<Boolean>? = model?.otherFault
                updateLiveDataRegistration(5, data)
                other = ViewDataBinding.safeUnbox(data?.value)
                // The other check box's state also sets the visibility of the comment label and
                // comment input layout, applied in the second phase.
                otherVisibility = Converters.goneIfFalse(other)
            }
            if ((flags and 0xc40L) != 0L) {
                val data: LiveData<String>? = model?.countdownText
                updateLiveDataRegistration(6, data)
                val cancelInfo: String? = data?.value
                // Only an empty string counts as empty: with "" goneIfFalse receives false, while
                // a null or non-empty countdown passes true. The button text is formatted with the
                // countdown as its argument either way, null included.
                val empty = cancelInfo?.isEmpty() ?: false
                sendAndCancelText = sendAndCancelButton.resources.getString(
                    eu.cyrotix.ui.R.string.bike_report_fault_send_and_cancel,
                    cancelInfo
                )
                cancelInfoVisibility = Converters.goneIfFalse(!empty)
            }
            if ((flags and 0xc80L) != 0L) {
                val data: LiveData<Boolean>? = model?.frontWheelFault
                updateLiveDataRegistration(7, data)
                frontWheel = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xd00L) != 0L) {
                val data: LiveData<Boolean>? = model?.hasAnyFault
                updateLiveDataRegistration(8, data)
                actionsEnabled = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((flags and 0xe00L) != 0L) {
                val data: LiveData<Boolean>? = model?.seatFault
                updateLiveDataRegistration(9, data)
                seat = ViewDataBinding.safeUnbox(data?.value)
            }
        }
        if ((flags and 0xc01L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(backWheelCheckBox, backWheel)
        }
        // Listeners and the comment text watcher are attached only when 0x800 is set, not when the
        // view model changes; they read mViewModel at click or edit time, so they act on a
        // replaced model without being re-attached.
        if ((flags and 0x800L) != 0L) {
            backWheelCheckBox.setOnClickListener(backWheelClickListener)
            basketCheckBox.setOnClickListener(basketClickListener)
            brakesCheckBox.setOnClickListener(brakesClickListener)
            // Installs commentInputTextAttrChanged as the text-attribute-changed listener, closing
            // the loop from typed text back to the view model's comment.
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentInputTextAttrChanged)
            frontWheelCheckBox.setOnClickListener(frontWheelClickListener)
            otherCheckBox.setOnClickListener(otherClickListener)
            pedalsCheckBox.setOnClickListener(pedalsClickListener)
            seatCheckBox.setOnClickListener(seatClickListener)
            CustomViewsBinding.bindSingleClickListener(sendAndCancelButton, sendAndCancelClickListener)
            CustomViewsBinding.bindSingleClickListener(secondaryButton, secondaryClickListener)
        }
        if ((flags and 0xc02L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(basketCheckBox, basket)
        }
        if ((flags and 0xc08L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(brakesCheckBox, brakes)
        }
        if ((flags and 0xc20L) != 0L) {
            commentLabel.visibility = otherVisibility
            commentInputLayout.visibility = otherVisibility
            CompoundButtonBindingAdapter.setChecked(otherCheckBox, other)
        }
        if ((flags and 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(commentInput, comment)
        }
        if ((flags and 0xc40L) != 0L) {
            cancelInfoText.visibility = cancelInfoVisibility
            TextViewBindingAdapter.setText(sendAndCancelButton, sendAndCancelText)
        }
        if ((flags and 0xc80L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(frontWheelCheckBox, frontWheel)
        }
        if ((flags and 0xc04L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(pedalsCheckBox, pedals)
        }
        if ((flags and 0xe00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(seatCheckBox, seat)
        }
        if ((flags and 0xd00L) != 0L) {
            // hasAnyFault alone decides whether both action buttons are enabled; with no model
            // both are disabled, since actionsEnabled stays false.
            sendAndCancelButton.isEnabled = actionsEnabled
            secondaryButton.isEnabled = actionsEnabled
        }
    }

    /**
     * Reports true while any bit is set, including the 0x800 bit right after construction or
     * invalidateAll, until executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Maps an observed LiveData's local field id to its dirty bit, 1 shl id: id 6, registered for
     * countdownText, gives 0x40, so the next pass reruns only the countdown block and the button
     * text. Returning true tells the base class a rebind is needed; unknown ids return false
     * without touching the flags.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flag: Long = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            else -> return false
        }
        // Only a change of the whole LiveData value (field id 0) invalidates the binding
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    /**
     * Only variable id 1 is handled, cast to BikeReportFaultViewModel?, so a value of another type
     * throws ClassCastException. Setting 0x400 makes every value block in executeBindings re-read
     * from the new model and re-register its observers; any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (1 == variableId) {
            mViewModel = variable as BikeReportFaultViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Layout ids of views without binding expressions, mapped to slots 14 to 29; those views
         * are only cast and handed to the base class.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultTitle, 14)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultContent, 15)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultImageLayout, 16)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineHorizontalMiddle, 17)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineVerticalMiddle, 18)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineVertical36, 19)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineVertical26, 20)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineHorizontal36, 21)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultGuidelineHorizontal142, 22)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bikeReportFaultImage, 23)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.brakesArrow, 24)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.frontWheelArrow, 25)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.basketArrow, 26)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.seatArrow, 27)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.backWheelArrow, 28)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.pedalsArrow, 29)
        }
    }

    /**
     * Resets the flags to the 0x800 bit alone, which, as at construction, forces every value to be
     * re-read and every listener re-attached on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2048L }
        requestRebind()
    }
}
