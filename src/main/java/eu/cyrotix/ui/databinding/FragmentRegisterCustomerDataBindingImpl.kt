/*
 * Keeps a customer registration form in step with a RegisterCustomerDataViewModel through the
 * Android data binding library, in both directions. Twenty-four LiveData values of the view model
 * are observed in numbered slots. A change sets that slot's bit in _dirtyFlags and requests a
 * rebind, and executeBindings then snapshots the bits, re-reads only the affected values and
 * writes them into the inputs, lock states, visibility, checkbox and submit button. Text the user
 * types flows back through fourteen InverseBindingListener objects, each copying one input's text
 * into a view model MutableLiveData. Clicks on four views reach onClicked through OnClickListener
 * callbacks keyed by a source id. Until a view model is set through setVariable with id 1, clicks
 * and typed text are dropped.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel

/**
 * The base class receives the root, 24 as the number of observed fields (slots 0 to 23 in
 * onFieldChange), and views taken from the bindings array by index and cast to the types it
 * expects. If the layout's view at one of these indexes has a different class, the cast throws
 * ClassCastException while the binding is built. Implementing OnClickListener.Listener lets the
 * four callbacks created in init route back into onClicked.
 */
class FragmentRegisterCustomerDataBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentRegisterCustomerDataBinding(
    bindingComponent, root, 24,
    bindings[22] as TextInputEditText, bindings[21] as TextInputLayout, bindings[38] as View,
    bindings[1] as TextInputEditText, bindings[30] as TextInputLayout, bindings[25] as Button,
    bindings[6] as TextInputEditText, bindings[35] as TextInputLayout, bindings[5] as TextInputEditText,
    bindings[34] as TextInputLayout, bindings[11] as TextView, bindings[41] as FrameLayout,
    bindings[40] as TextView, bindings[39] as TextView, bindings[8] as TextInputEditText,
    bindings[37] as TextInputLayout, bindings[20] as TextInputEditText, bindings[19] as TextInputLayout,
    bindings[18] as TextInputEditText, bindings[17] as TextInputLayout, bindings[24] as TextInputEditText,
    bindings[23] as TextInputLayout, bindings[14] as TextInputEditText, bindings[13] as TextInputLayout,
    bindings[16] as TextInputEditText, bindings[15] as TextInputLayout, bindings[9] as CheckBox,
    bindings[2] as TextInputEditText, bindings[31] as TextInputLayout, bindings[29] as TextView,
    bindings[3] as TextView, bindings[32] as FrameLayout, bindings[28] as TextView, bindings[26] as TextView,
    bindings[4] as TextInputEditText, bindings[33] as TextInputLayout, bindings[12] as TextInputEditText,
    bindings[43] as TextView, bindings[42] as TextInputLayout, bindings[27] as ScrollView,
    bindings[7] as TextInputEditText, bindings[36] as TextInputLayout
), OnClickListener.Listener {

    // ViewDataBinding.mapBindings walks the view tree under root and fills a 44-entry array, with
    // the views listed in sViewsWithIds at indexes 26 to 43. The private constructor then reads
    // the views out of that array by index.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, sViewsWithIds))

    // The input the base class keeps as sixteenthInput, under the name this class reads.
    private val lastNameInput: TextInputEditText get() = sixteenthInput

    // Write-back for firstInput: each text change copies the current text into businessPostalCode.
    // Slot 20 (bit 0x100000) observes that LiveData, so the write comes back as a rebind that sets
    // the same text on firstInput. The library's setText skips text that already matches, which
    // keeps this round trip from looping.
    var firstInverseListener = object : InverseBindingListener {
        override fun onChange() {
            // getTextString turns the view's CharSequence into a String, or null when the view has
            // no text, so the LiveData always receives a String or null.
            val textString = TextViewBindingAdapter.getTextString(firstInput)
            // The view model is read when the listener fires, not when it is attached, so a
            // listener attached once follows any later setVariable; with no view model the typed
            // text is not stored.
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.businessPostalCode
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Write-back for secondInput into firstName, the LiveData slot 16 (bit 0x10000) reads back
    // into the same input.
    var secondInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(secondInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.firstName
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Write-back for thirdInput into region, read back through slot 17 (bit 0x20000).
    var thirdInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(thirdInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.region
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Write-back for fourthInput into houseNumber, read back through slot 22 (bit 0x400000).
    var fourthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(fourthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.houseNumber
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Write-back for fifthInput into city, read back through slot 2 (bit 0x4).
    var fifthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(fifthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.city
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Write-back for sixthInput into businessRegion, read back through slot 4 (bit 0x10).
    var sixthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(sixthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.businessRegion
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // executeBindings attaches this listener to eighthInput. It writes businessHouseNumber, which
    // slot 19 (bit 0x80000) reads back into eighthInput.
    var seventhInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(eighthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.businessHouseNumber
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to tenthInput; writes businessCity, read back through slot 7 (bit 0x80).
    var eighthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(tenthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.businessCity
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to twelfthInput; writes companyName, read back through slot 0 (bit 0x1).
    var ninthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(twelfthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.companyName
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to fourteenthInput; writes businessStreet, read back through slot 9 (bit 0x200).
    var tenthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(fourteenthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.businessStreet
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to lastNameInput; writes lastName, read back through slot 1 (bit 0x2).
    var eleventhInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(lastNameInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.lastName
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to seventeenthInput; writes street, read back through slot 14 (bit 0x4000).
    var twelfthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(seventeenthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.street
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to eighteenthInput; writes taxNumber, read back through slot 18 (bit 0x40000).
    var thirteenthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(eighteenthInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.taxNumber
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Attached to twentiethInput; writes postalCode, read back through slot 10 (bit 0x400).
    var fourteenthInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(twentiethInput)
            var viewModel = viewModel
            if (viewModel != null) {
                val property = viewModel.postalCode
                if (property != null) {
                    property.value = textString
                }
            }
        }
    }

    // Bits 0-23: observed LiveData fields, bit 24: view model variable, bit 25: full rebind
    var _dirtyFlags: Long = -1L

    // The ConstraintLayout at bindings index 10. Its only binding is visibility, which follows
    // isBusinessProfileLive through slot 8.
    val mboundView10: ConstraintLayout
    // Carries source id 2 and is set on termsCheckBox; onClicked turns id 2 into the
    // isBusinessProfile toggle.
    val mCallback1: View.OnClickListener
    // Carries source id 1 and is bound to footerText; onClicked turns it into
    // showCountryPicker(true).
    val mCallback4: View.OnClickListener
    // Carries source id 4 and is bound to submitButton; it ends in onNextClick.
    val mCallback6: View.OnClickListener
    // Carries source id 3 and is bound to headerText; it ends in showCountryPicker(false).
    val mCallback5: View.OnClickListener

    // By this point mapBindings has placed every view by its tag or id, so the tag of each bound
    // view is reset to null.
    init {
        this.firstInput.tag = null
        this.firstLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        // This is the only view assigned in this block, because the base class takes no parameter
        // for index 10.
        this.mboundView10 = bindings[10] as ConstraintLayout
        this.mboundView10.tag = null
        this.secondInput.tag = null
        this.submitButton.tag = null
        this.thirdInput.tag = null
        this.fourthInput.tag = null
        this.headerText.tag = null
        this.fifthInput.tag = null
        this.sixthInput.tag = null
        this.seventhLayout.tag = null
        this.eighthInput.tag = null
        this.ninthLayout.tag = null
        this.tenthInput.tag = null
        this.eleventhLayout.tag = null
        this.twelfthInput.tag = null
        this.thirteenthLayout.tag = null
        this.fourteenthInput.tag = null
        this.fifteenthLayout.tag = null
        this.termsCheckBox.tag = null
        this.lastNameInput.tag = null
        this.footerText.tag = null
        this.seventeenthInput.tag = null
        this.eighteenthInput.tag = null
        this.twentiethInput.tag = null
        // Stores this binding on the root under R.id.dataBinding, where the library looks it up
        // again for that root view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback1 = OnClickListener(this, 2)
        // onClicked switches on the numeric id each callback carries. Ids 1 to 4 are used, and the
        // field names do not follow them: mCallback1 carries id 2.
        mCallback4 = OnClickListener(this, 1)
        mCallback6 = OnClickListener(this, 4)
        mCallback5 = OnClickListener(this, 3)
        // This must run after the callbacks exist, because the first pass binds them to views. It
        // replaces the -1 start value of _dirtyFlags with the full-rebind bit alone.
        invalidateAll()
    }

    // Sets only bit 25 (0x2000000) rather than every bit. Every test in executeBindings includes
    // that bit, so the next pass recomputes every value, re-registers every LiveData and attaches
    // the listeners again.
    override fun invalidateAll() {
        // The lock guards _dirtyFlags, which observer callbacks and setVariable also change.
        // executeBindings takes the same lock to read and clear it.
        synchronized(this) {
            _dirtyFlags = 0x2000000L
        }
        // requestRebind schedules a later executeBindings pass, so several changes before that
        // pass are handled together.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including bit 24 for the view model and bit 25 for a
            // full rebind.
            return _dirtyFlags != 0L
        }
    }

    // The library calls this when a LiveData registered through updateLiveDataRegistration
    // changes. localFieldId is the slot number given at registration, and slot n sets bit 1 shl n.
    // A true result makes the library request a rebind.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCompanyName(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelLastName(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelCity(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                // executeBindings registers the same LiveData, isCompanyVerifiedLive, in slots 3,
                // 5, 12, 13, 15 and 23. One change to it arrives here once per slot and sets all
                // six bits.
                return onChangeViewModelIsBusinessStreetValid(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelBusinessApartmentNumber(`object` as MutableLiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsBusinessApartmentNumberValid(`object` as LiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelCountry(`object` as MutableLiveData<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelBusinessCity(`object` as MutableLiveData<*>?, fieldId)
            }
            8 -> {
                // Slot 8 holds isBusinessProfileLive, which drives both mboundView10's visibility
                // and termsCheckBox's checked state.
                return onChangeViewModelIsBusiness(`object` as LiveData<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelBusinessStreet(`object` as MutableLiveData<*>?, fieldId)
            }
            10 -> {
                return onChangeViewModelZipCode(`object` as MutableLiveData<*>?, fieldId)
            }
            11 -> {
                return onChangeViewModelBusinessCountry(`object` as MutableLiveData<*>?, fieldId)
            }
            12 -> {
                return onChangeViewModelIsCompanyNameValid(`object` as LiveData<*>?, fieldId)
            }
            13 -> {
                return onChangeViewModelIsBusinessCityValid(`object` as LiveData<*>?, fieldId)
            }
            14 -> {
                return onChangeViewModelStreet(`object` as MutableLiveData<*>?, fieldId)
            }
            15 -> {
                return onChangeViewModelIsBusinessZipCodeValid(`object` as LiveData<*>?, fieldId)
            }
            16 -> {
                return onChangeViewModelFirstName(`object` as MutableLiveData<*>?, fieldId)
            }
            17 -> {
                return onChangeViewModelApartmentNumber(`object` as MutableLiveData<*>?, fieldId)
            }
            18 -> {
                return onChangeViewModelTaxNumber(`object` as MutableLiveData<*>?, fieldId)
            }
            19 -> {
                return onChangeViewModelBusinessBuildingNumber(`object` as MutableLiveData<*>?, fieldId)
            }
            20 -> {
                return onChangeViewModelBusinessZipCode(`object` as MutableLiveData<*>?, fieldId)
            }
            21 -> {
                // Slot 21 holds isNextEnabledLive, the submit button's enabled state.
                return onChangeViewModelIsSubmitEnabled(`object` as LiveData<*>?, fieldId)
            }
            22 -> {
                return onChangeViewModelBuildingNumber(`object` as MutableLiveData<*>?, fieldId)
            }
            23 -> {
                return onChangeViewModelIsBusinessBuildingNumberValid(`object` as LiveData<*>?, fieldId)
            }
        }
        // Slots outside 0 to 23 do not belong to this binding; false tells the library that
        // nothing here changed.
        return false
    }

    // Every handler below follows this pattern. A LiveData observer reports a value change with
    // fieldId 0, so fieldId 0 sets the slot's bit under the lock and returns true, and any other
    // fieldId is ignored. Here slot 0, companyName, sets bit 0x1.
    private fun onChangeViewModelCompanyName(viewModelCompanyName: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        // A false result means no rebind is requested for this call.
        return false
    }

    private fun onChangeViewModelLastName(viewModelLastName: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCity(viewModelCity: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x8 makes the next pass re-read isCompanyVerifiedLive and refresh fifteenthLayout's lock
    // state.
    private fun onChangeViewModelIsBusinessStreetValid(viewModelIsBusinessStreetValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBusinessApartmentNumber(viewModelBusinessApartmentNumber: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x20 refreshes seventhLayout's lock state from isCompanyVerifiedLive.
    private fun onChangeViewModelIsBusinessApartmentNumberValid(viewModelIsBusinessApartmentNumberValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    // Slot 6 holds privateCountryName, the text shown in footerText.
    private fun onChangeViewModelCountry(viewModelCountry: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBusinessCity(viewModelBusinessCity: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsBusiness(viewModelIsBusiness: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBusinessStreet(viewModelBusinessStreet: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelZipCode(viewModelZipCode: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    // Slot 11 holds businessCountryName, the text shown in headerText.
    private fun onChangeViewModelBusinessCountry(viewModelBusinessCountry: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x1000 refreshes thirteenthLayout's lock state.
    private fun onChangeViewModelIsCompanyNameValid(viewModelIsCompanyNameValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x2000 refreshes eleventhLayout's lock state.
    private fun onChangeViewModelIsBusinessCityValid(viewModelIsBusinessCityValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStreet(viewModelStreet: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x8000 refreshes firstLayout's lock state.
    private fun onChangeViewModelIsBusinessZipCodeValid(viewModelIsBusinessZipCodeValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFirstName(viewModelFirstName: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelApartmentNumber(viewModelApartmentNumber: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTaxNumber(viewModelTaxNumber: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBusinessBuildingNumber(viewModelBusinessBuildingNumber: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x80000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBusinessZipCode(viewModelBusinessZipCode: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x100000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsSubmitEnabled(viewModelIsSubmitEnabled: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x200000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBuildingNumber(viewModelBuildingNumber: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x400000L
                }
                return true
            }
        }
        return false
    }

    // Bit 0x800000 refreshes ninthLayout's lock state.
    private fun onChangeViewModelIsBusinessBuildingNumberValid(viewModelIsBusinessBuildingNumberValid: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x800000L
                }
                return true
            }
        }
        return false
    }

    // Only variable id 1, the view model, is accepted. null is allowed, and an object of any other
    // class makes the cast throw ClassCastException.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            this.viewModel = variable as RegisterCustomerDataViewModel?
            synchronized(this) {
                // Bit 24 (0x1000000) is part of every mask in executeBindings. The next pass
                // therefore re-reads all 24 values and moves every slot's registration to the new
                // model's LiveData objects. The listeners are not reattached, because they read
                // the view model only when they fire.
                _dirtyFlags = _dirtyFlags or 0x1000000L
            }
            // Tells observers of this binding that property 1 has changed.
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false
        }
        return variableSet
    }

    // Works in two phases. First, for each slot whose own bit or bit 24 or 25 is set, it
    // re-registers the slot's LiveData and reads its value into a local. Second, it writes each
    // local into its view under the same mask, so views whose inputs did not change are left
    // alone.
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            // The bits are snapshotted and cleared under the lock. A change that arrives during
            // the pass sets a fresh bit, which leads to another pass instead of being lost.
            _dirtyFlags = 0
        }
        // Reading the view model once means every slot in this pass reads from the same instance.
        val viewModel = viewModel
        val firstInputText: String?
        val firstLayoutError: Boolean
        val secondInputText: String?
        val eighteenthBoolean: Boolean
        val thirdInputText: String?
        val fourthInputText: String?
        val headerTextInputText: String?
        val fifthInputText: String?
        val sixthInputText: String?
        val seventhLayoutError: Boolean
        val eighthInputText: String?
        val ninthLayoutError: Boolean
        val tenthInputText: String?
        val eleventhLayoutError: Boolean
        val twelfthInputText: String?
        val thirteenthLayoutError: Boolean
        val fourteenthInputText: String?
        val fifteenthLayoutError: Boolean
        val isBusinessBoolean: Boolean
        val mboundView10InverseGONE: Int
        val lastNameInputText: String?
        val footerTextInputText: String?
        val seventeenthInputText: String?
        val eighteenthInputText: String?
        val twentiethInputText: String?

        if (dirtyFlags and 0x3ffffffL != 0L) {
            // Each test joins the slot bit with bits 24 and 25. For example, 0x3000001 is 0x1
            // (companyName) or 0x1000000 (new view model) or 0x2000000 (full rebind), so the
            // company name is re-read in any of those three cases.
            if (dirtyFlags and 0x3000001L != 0L) {
                val companyName = viewModel?.companyName
                // Registers companyName in slot 0 and drops the observer on whatever that slot
                // held before. With a null view model the slot ends up unobserved.
                updateLiveDataRegistration(0, companyName)

                // A LiveData that has never been given a value yields null here, and the input
                // then shows no text.
                twelfthInputText = companyName?.value
            } else {
                // This null is only a placeholder: twelfthInput's setText below uses the same
                // mask, so nothing is written on this pass.
                twelfthInputText = null
            }
            if (dirtyFlags and 0x3000002L != 0L) {
                val lastName = viewModel?.lastName
                updateLiveDataRegistration(1, lastName)

                lastNameInputText = lastName?.value
            } else {
                lastNameInputText = null
            }
            if (dirtyFlags and 0x3000004L != 0L) {
                val city = viewModel?.city
                updateLiveDataRegistration(2, city)

                fifthInputText = city?.value
            } else {
                fifthInputText = null
            }
            if (dirtyFlags and 0x3000008L != 0L) {
                // This slot reads isCompanyVerifiedLive, as do five other slots.
                val isBusinessStreetValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(3, isBusinessStreetValid)

                // safeUnbox maps a null Boolean to false, so the flag is the negation with null
                // counted as false. A value of true gives false; a value of false or null gives
                // true.
                fifteenthLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBusinessStreetValid?.value))
            } else {
                fifteenthLayoutError = false
            }
            if (dirtyFlags and 0x3000010L != 0L) {
                // businessRegion is the LiveData that sixthInverseListener writes, so this closes
                // the loop for sixthInput.
                val businessApartmentNumber = viewModel?.businessRegion
                updateLiveDataRegistration(4, businessApartmentNumber)

                sixthInputText = businessApartmentNumber?.value
            } else {
                sixthInputText = null
            }
            if (dirtyFlags and 0x3000020L != 0L) {
                val isBusinessApartmentNumberValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(5, isBusinessApartmentNumberValid)

                seventhLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBusinessApartmentNumberValid?.value))
            } else {
                seventhLayoutError = false
            }
            if (dirtyFlags and 0x3000040L != 0L) {
                // privateCountryName is display text for footerText, with no write-back listener.
                val country = viewModel?.privateCountryName
                updateLiveDataRegistration(6, country)

                footerTextInputText = country?.value
            } else {
                footerTextInputText = null
            }
            if (dirtyFlags and 0x3000080L != 0L) {
                val businessCity = viewModel?.businessCity
                updateLiveDataRegistration(7, businessCity)

                tenthInputText = businessCity?.value
            } else {
                tenthInputText = null
            }
            if (dirtyFlags and 0x3000100L != 0L) {
                // The checkbox click writes isBusinessProfile, but this slot observes
                // isBusinessProfileLive. The box and mboundView10 change only when
                // isBusinessProfileLive changes.
                val isBusinessLiveData = viewModel?.isBusinessProfileLive
                updateLiveDataRegistration(8, isBusinessLiveData)

                isBusinessBoolean = ViewDataBinding.safeUnbox(isBusinessLiveData?.value)
                // Converters.goneIfFalse turns the flag into the visibility value applied to
                // mboundView10 below.
                mboundView10InverseGONE = Converters.goneIfFalse(isBusinessBoolean)
            } else {
                isBusinessBoolean = false
                // 0 is View.VISIBLE. It is never applied, because the visibility write below uses
                // the same mask.
                mboundView10InverseGONE = 0
            }
            if (dirtyFlags and 0x3000200L != 0L) {
                val businessStreet = viewModel?.businessStreet
                updateLiveDataRegistration(9, businessStreet)

                fourteenthInputText = businessStreet?.value
            } else {
                fourteenthInputText = null
            }
            if (dirtyFlags and 0x3000400L != 0L) {
                // postalCode feeds twentiethInput. The business postal code goes through slot 20
                // into firstInput instead.
                val zipCode = viewModel?.postalCode
                updateLiveDataRegistration(10, zipCode)

                twentiethInputText = zipCode?.value
            } else {
                twentiethInputText = null
            }
            if (dirtyFlags and 0x3000800L != 0L) {
                // businessCountryName is display text for headerText, with no write-back listener.
                val businessCountry = viewModel?.businessCountryName
                updateLiveDataRegistration(11, businessCountry)

                headerTextInputText = businessCountry?.value
            } else {
                headerTextInputText = null
            }
            if (dirtyFlags and 0x3001000L != 0L) {
                val isCompanyNameValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(12, isCompanyNameValid)

                thirteenthLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isCompanyNameValid?.value))
            } else {
                thirteenthLayoutError = false
            }
            if (dirtyFlags and 0x3002000L != 0L) {
                val isBusinessCityValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(13, isBusinessCityValid)

                eleventhLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBusinessCityValid?.value))
            } else {
                eleventhLayoutError = false
            }
            if (dirtyFlags and 0x3004000L != 0L) {
                val street = viewModel?.street
                updateLiveDataRegistration(14, street)

                seventeenthInputText = street?.value
            } else {
                seventeenthInputText = null
            }
            if (dirtyFlags and 0x3008000L != 0L) {
                val isBusinessZipCodeValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(15, isBusinessZipCodeValid)

                firstLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBusinessZipCodeValid?.value))
            } else {
                firstLayoutError = false
            }
            if (dirtyFlags and 0x3010000L != 0L) {
                val firstName = viewModel?.firstName
                updateLiveDataRegistration(16, firstName)

                secondInputText = firstName?.value
            } else {
                secondInputText = null
            }
            if (dirtyFlags and 0x3020000L != 0L) {
                // region feeds thirdInput, matching thirdInverseListener's target.
                val apartmentNumber = viewModel?.region
                updateLiveDataRegistration(17, apartmentNumber)

                thirdInputText = apartmentNumber?.value
            } else {
                thirdInputText = null
            }
            if (dirtyFlags and 0x3040000L != 0L) {
                val taxNumber = viewModel?.taxNumber
                updateLiveDataRegistration(18, taxNumber)

                eighteenthInputText = taxNumber?.value
            } else {
                eighteenthInputText = null
            }
            if (dirtyFlags and 0x3080000L != 0L) {
                val businessBuildingNumber = viewModel?.businessHouseNumber
                updateLiveDataRegistration(19, businessBuildingNumber)

                eighthInputText = businessBuildingNumber?.value
            } else {
                eighthInputText = null
            }
            if (dirtyFlags and 0x3100000L != 0L) {
                val businessZipCode = viewModel?.businessPostalCode
                updateLiveDataRegistration(20, businessZipCode)

                firstInputText = businessZipCode?.value
            } else {
                firstInputText = null
            }
            if (dirtyFlags and 0x3200000L != 0L) {
                val isSubmitEnabled = viewModel?.isNextEnabledLive
                updateLiveDataRegistration(21, isSubmitEnabled)

                // A null isNextEnabledLive value counts as false and leaves the submit button
                // disabled.
                eighteenthBoolean = ViewDataBinding.safeUnbox(isSubmitEnabled?.value)
            } else {
                eighteenthBoolean = false
            }
            if (dirtyFlags and 0x3400000L != 0L) {
                val buildingNumber = viewModel?.houseNumber
                updateLiveDataRegistration(22, buildingNumber)

                fourthInputText = buildingNumber?.value
            } else {
                fourthInputText = null
            }
            if (dirtyFlags and 0x3800000L != 0L) {
                val isBusinessBuildingNumberValid = viewModel?.isCompanyVerifiedLive
                updateLiveDataRegistration(23, isBusinessBuildingNumberValid)

                ninthLayoutError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBusinessBuildingNumberValid?.value))
            } else {
                ninthLayoutError = false
            }
        } else {
            // Reached only when bits 0 to 25 are all clear. These defaults are never written,
            // because every view update below tests a mask that is also zero here.
            firstInputText = null
            eighthInputText = null
            secondInputText = null
            thirdInputText = null
            fourthInputText = null
            headerTextInputText = null
            mboundView10InverseGONE = 0
            seventhLayoutError = false
            eighteenthBoolean = false
            firstLayoutError = false
            isBusinessBoolean = false
            sixthInputText = null
            fifthInputText = null
            twentiethInputText = null
            eighteenthInputText = null
            seventeenthInputText = null
            footerTextInputText = null
            fourteenthInputText = null
            twelfthInputText = null
            tenthInputText = null
            ninthLayoutError = false
            eleventhLayoutError = false
            thirteenthLayoutError = false
            fifteenthLayoutError = false
            lastNameInputText = null
        }
        // TextViewBindingAdapter.setText leaves the view untouched when its text already matches.
        // Text the user is typing therefore keeps its cursor when the value comes back through the
        // LiveData.
        if (dirtyFlags and 0x3100000L != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, firstInputText)
        }
        // Listeners are attached only on a full rebind (bit 25). That happens once from init and
        // again after any invalidateAll; setVariable alone does not reattach them.
        if (dirtyFlags and 0x2000000L != 0L) {
            // No before, on or after callback is passed, so the only hook is the inverse listener.
            // The library's setTextWatcher removes the watcher it added on an earlier pass before
            // adding the new one.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInverseListener)
            // submitButton, headerText and footerText get their callbacks through
            // CustomViewsBinding.bindSingleClickListener; termsCheckBox uses a plain
            // setOnClickListener.
            CustomViewsBinding.bindSingleClickListener(this.submitButton, this.mCallback6)
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthInverseListener)
            CustomViewsBinding.bindSingleClickListener(this.headerText, this.mCallback5)
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, sixthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, seventhInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.tenthInput, null, null, null, eighthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.twelfthInput, null, null, null, ninthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.fourteenthInput, null, null, null, tenthInverseListener)
            // This is a click listener, not a checked-change listener. The click runs the toggle
            // in the view model, and the checked state is set separately from
            // isBusinessProfileLive below.
            this.termsCheckBox.setOnClickListener(this.mCallback1)
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, eleventhInverseListener)
            CustomViewsBinding.bindSingleClickListener(this.footerText, this.mCallback4)
            TextViewBindingAdapter.setTextWatcher(this.seventeenthInput, null, null, null, twelfthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.eighteenthInput, null, null, null, thirteenthInverseListener)
            TextViewBindingAdapter.setTextWatcher(this.twentiethInput, null, null, null, fourteenthInverseListener)
        }
        if (dirtyFlags and 0x3008000L != 0L) {
            // applyLockState receives the negated isCompanyVerifiedLive value. The five other
            // layouts below receive the same flag through their own slots.
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.firstLayout, firstLayoutError)
        }
        if (dirtyFlags and 0x3000100L != 0L) {
            this.mboundView10.visibility = mboundView10InverseGONE
            // Visibility and checked state share slot 8, so they always update in the same pass.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, isBusinessBoolean)
        }
        if (dirtyFlags and 0x3010000L != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, secondInputText)
        }
        if (dirtyFlags and 0x3200000L != 0L) {
            // Android delivers no clicks to a disabled view, so onNextClick runs only while
            // isNextEnabledLive is true.
            this.submitButton.isEnabled = eighteenthBoolean
        }
        if (dirtyFlags and 0x3020000L != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, thirdInputText)
        }
        if (dirtyFlags and 0x3400000L != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, fourthInputText)
        }
        if (dirtyFlags and 0x3000800L != 0L) {
            // headerText shows businessCountryName and, when clicked, calls showCountryPicker with
            // false.
            TextViewBindingAdapter.setText(this.headerText, headerTextInputText)
        }
        if (dirtyFlags and 0x3000004L != 0L) {
            TextViewBindingAdapter.setText(this.fifthInput, fifthInputText)
        }
        if (dirtyFlags and 0x3000010L != 0L) {
            TextViewBindingAdapter.setText(this.sixthInput, sixthInputText)
        }
        if (dirtyFlags and 0x3000020L != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.seventhLayout, seventhLayoutError)
        }
        if (dirtyFlags and 0x3080000L != 0L) {
            TextViewBindingAdapter.setText(this.eighthInput, eighthInputText)
        }
        if (dirtyFlags and 0x3800000L != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.ninthLayout, ninthLayoutError)
        }
        if (dirtyFlags and 0x3000080L != 0L) {
            TextViewBindingAdapter.setText(this.tenthInput, tenthInputText)
        }
        if (dirtyFlags and 0x3002000L != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.eleventhLayout, eleventhLayoutError)
        }
        if (dirtyFlags and 0x3000001L != 0L) {
            TextViewBindingAdapter.setText(this.twelfthInput, twelfthInputText)
        }
        if (dirtyFlags and 0x3001000L != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.thirteenthLayout, thirteenthLayoutError)
        }
        if (dirtyFlags and 0x3000200L != 0L) {
            TextViewBindingAdapter.setText(this.fourteenthInput, fourteenthInputText)
        }
        if (dirtyFlags and 0x3000008L != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.applyLockState(this.fifteenthLayout, fifteenthLayoutError)
        }
        if (dirtyFlags and 0x3000002L != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameInputText)
        }
        if (dirtyFlags and 0x3000040L != 0L) {
            // footerText shows privateCountryName and, when clicked, calls showCountryPicker with
            // true.
            TextViewBindingAdapter.setText(this.footerText, footerTextInputText)
        }
        if (dirtyFlags and 0x3004000L != 0L) {
            TextViewBindingAdapter.setText(this.seventeenthInput, seventeenthInputText)
        }
        if (dirtyFlags and 0x3040000L != 0L) {
            TextViewBindingAdapter.setText(this.eighteenthInput, eighteenthInputText)
        }
        if (dirtyFlags and 0x3000400L != 0L) {
            TextViewBindingAdapter.setText(this.twentiethInput, twentiethInputText)
        }
    }

    // Handles source id 1 from footerText by passing true to showCountryPicker. It does nothing
    // without a view model.
    private fun onClickViewModelTClickableIsBusiness(flag: Boolean) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.showCountryPicker(flag)
        }
    }

    // Handles source id 2 from termsCheckBox. It negates the current isBusinessProfileLive value,
    // stores the result in isBusinessProfile and then refreshes the next-button state. For
    // example, a live value of true writes false.
    private fun onClickViewModelIsBusiness() {
        var viewModel = viewModel
        if (viewModel != null) {
            val isBusinessInverse = viewModel.isBusinessProfile
            // The !! requires isBusinessProfileLive to hold a value when the box is clicked; a
            // null value throws NullPointerException.
            val o = viewModel.isBusinessProfileLive.value!!
            isBusinessInverse.value = !o
            // Runs after the write, so updateNextButtonState sees the new business flag.
            viewModel.updateNextButtonState()
        }
    }

    // Handles source id 4 from submitButton, which can be clicked only while enabled.
    private fun onClickViewModelOnSubmitClicked() {
        var viewModel = viewModel
        if (viewModel != null) {
            viewModel.onNextClick()
        }
    }

    // Handles source id 3 from headerText by passing false to showCountryPicker.
    private fun onClickViewModelTClickableIsAddress(flag: Boolean) {
        var viewModel = viewModel
        if (viewModel != null) {
            viewModel.showCountryPicker(flag)
        }
    }

    // Entry point for all four callbacks. sourceId is the number each callback received in init,
    // and any id outside 1 to 4 is ignored.
    override fun onClicked(sourceId: Int, callbackArg_0: View) {
        if (sourceId == 1) {
            onClickViewModelTClickableIsBusiness(true)
        } else if (sourceId == 2) {
            onClickViewModelIsBusiness()
        } else if (sourceId == 3) {
            onClickViewModelTClickableIsAddress(false)
        } else if (sourceId == 4) {
            onClickViewModelOnSubmitClicked()
        }
    }

    // sViewsWithIds maps view ids to fixed array indexes 26 to 43, so mapBindings stores those
    // views where the private constructor reads them.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Each entry pairs an R.id with an index. The index must match the cast in the private
            // constructor, or a different view, or a ClassCastException, reaches the base class.
            put(R.id.registerProfileTitle, 26)
            put(R.id.scroll, 27)
            put(R.id.registerProfileSubTitle, 28)
            put(R.id.registerPrivateProfileTitle, 29)
            put(R.id.nameLayout, 30)
            put(R.id.registerLastNameLayout, 31)
            put(R.id.registerProfileCountrySelector, 32)
            put(R.id.registerStreetLayout, 33)
            put(R.id.registerBuildingNumberLayout, 34)
            put(R.id.registerApartmentNumberLayout, 35)
            put(R.id.zipCodeEditTextInputLayout, 36)
            put(R.id.registerCityLayout, 37)
            put(R.id.divider, 38)
            put(R.id.registerBusinessProfileTitle, 39)
            put(R.id.registerBusinessProfileSubTitle, 40)
            put(R.id.registerBusinessCountrySelector, 41)
            put(R.id.registerTaxNumberLayout, 42)
            put(R.id.registerTaxNumberErrorInfo, 43)
        }
    }
}
