/*
 * Connects a post-rental survey dialog layout to a PostRentalSurveyViewModel. Five LiveData values
 * from the view model drive two checkbox states, the comment text, whether the submit button is
 * enabled and whether the photo-related views are visible. Each LiveData change, and each new view
 * model, sets a bit in dirtyFlags. executeBindings later takes and clears those bits under the
 * object lock and updates only the views tied to them. Clicks on the two checkboxes and the submit
 * button reach onClicked through numbered OnClickListener wrappers, and text typed into
 * commentInput flows back through commentsInverseListener.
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
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import java.io.File

class DialogPostRentalSurveyBindingImpl : DialogPostRentalSurveyBinding, OnClickListener.Listener {

    /**
     * Bitmask of pending rebind work, read and written only inside synchronized(this). The
     * constructor replaces the initial -1 with 0x40, so the first pass does a full bind.
     */
    var dirtyFlags: Long = -1

    // Writes the text typed into the comment field back to the view model
    val commentsInverseListener: InverseBindingListener = object : InverseBindingListener {
        // The watcher that calls this is installed in executeBindings on the 0x40 pass. With no
        // view model, or a null otherFaultText, the typed text is dropped. Writing the value sets
        // bit 0x4 through onFieldChange, so the next pass sets the text back into commentInput.
        override fun onChange() {
            val boundValue = TextViewBindingAdapter.getTextString(commentInput)
            val viewModelInstance = mViewModel
            if (viewModelInstance != null) {
                val viewModelField: MutableLiveData<String>? = viewModelInstance.otherFaultText
                if (viewModelField != null) {
                    viewModelField.value = boundValue
                }
            }
        }
    }

    /**
     * These two labels have no property in the base class, so they are kept here for
     * executeBindings to set their text.
     */
    val maxCharsLabel: TextView
    val maxPhotosLabel: TextView
    /**
     * Each wrapper passes its number (2, 3 or 1) to onClicked, and that number, not the field
     * name, chooses the action.
     */
    val secondToggleListener: View.OnClickListener
    val submitListener: View.OnClickListener
    val firstToggleListener: View.OnClickListener

    /**
     * mapBindings walks the layout and fills a 15-slot array. viewIdMap places the views found
     * only by id at slots 9 to 14.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        mapBindings(component, view, 15, null, viewIdMap)
    )

    /**
     * The 5 passed to super is the number of observed LiveData slots, matching indices 0 to 4 in
     * onFieldChange and updateLiveDataRegistration. Slot 0 is the root LinearLayout, and slots 4
     * and 6 are the two labels kept as fields here.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any>) : super(
        component, view, 5, os[12] as TextView,
        os[3] as TextInputEditText,
        os[13] as TextInputLayout,
        os[2] as CheckBox,
        os[7] as RecyclerView,
        os[10] as ImageView,
        os[8] as Button,
        os[5] as Button,
        os[14] as TextView,
        os[11] as ImageView,
        os[9] as TextView,
        os[1] as CheckBox
    ) {
        (os[0] as LinearLayout).run {
            // Clears the tag that mapBindings used to find this view; the same is done for each
            // bound view below.
            tag = null
        }
        maxCharsLabel = os[4] as TextView
        maxCharsLabel.run {
            tag = null
        }
        maxPhotosLabel = os[6] as TextView
        maxPhotosLabel.run {
            tag = null
        }
        commentInput.run {
            tag = null
        }
        ratingCheckBox.run {
            tag = null
        }
        optionsList.run {
            tag = null
        }
        submitButton.run {
            tag = null
        }
        skipButton.run {
            tag = null
        }
        consentCheckBox.run {
            tag = null
        }
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this)
        secondToggleListener = OnClickListener(this, 2)
        submitListener = OnClickListener(this, 3)
        firstToggleListener = OnClickListener(this, 1)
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
     * Routes a change from observed slot index 0 to 4, as registered in executeBindings, to the
     * handler that sets that slot's dirty bit. Returning true asks the base class for a rebind,
     * and any other index returns false.
     */
    public override fun onFieldChange(index: Int, observable: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return onChangeVmWindWasherGone(observable as LiveData<*>?, fieldId)
            1 -> return onChangeVmPhotos(observable as LiveData<*>?, fieldId)
            2 -> return onChangeVmOtherFaultText(observable as MutableLiveData<*>?, fieldId)
            3 -> return onChangeVmSendEnabled(observable as LiveData<*>?, fieldId)
            4 -> return onChangeVmPhoneHolderGone(observable as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Slot 0 sets bit 0x1. Only fieldId 0 counts as a change; any other id leaves dirtyFlags
     * untouched. The handlers below follow the same pattern with bits 0x2 to 0x10.
     */
    private fun onChangeVmWindWasherGone(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmPhotos(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmOtherFaultText(observable: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmSendEnabled(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
            return true
        }
        return false
    }

    private fun onChangeVmPhoneHolderGone(observable: LiveData<*>?, fieldId: Int): Boolean {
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
        var vmSendEnabled = false
        var vmPhoneHolderGone = false
        var vmWindWasherGone = false
        var vmOtherFaultText: String? = null
        var photosVisibility = 0
        var noPhotosVisibility = 0
        var dirtyFlags = 0L
        // The bits are copied and zeroed in one locked step. Changes that arrive during this pass
        // therefore set fresh bits for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
        val viewModelInstance = mViewModel
        // 0x7f covers all seven bits. Each inner mask adds 0x20 and 0x40 to its own bit, so a new
        // view model or a full rebind re-reads every LiveData. For example, flags of only 0x2 pass
        // just the 0x62 test.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val vmWindWasherGoneViewModelWindWasherGone: LiveData<Boolean>? = viewModelInstance?.windWasherGone
                // Registers the observer in slot 0 for the current view model's LiveData; a null
                // view model passes null here. safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, vmWindWasherGoneViewModelWindWasherGone)
                vmWindWasherGone = safeUnbox(vmWindWasherGoneViewModelWindWasherGone?.value)
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val vmPhonesViewModelPhotos: LiveData<out List<File>>? = viewModelInstance?.photos
                updateLiveDataRegistration(1, vmPhonesViewModelPhotos)

                val vmPhotos: List<File>? = vmPhonesViewModelPhotos?.value
                // A null list counts as not empty. For example, null gives goneIfFalse(false) for
                // noPhotosVisibility and goneIfFalse(true) for photosVisibility, the same result
                // as a list holding one file.
                val vmPhonesIsEmpty: Boolean = vmPhotos?.isEmpty() ?: false
                noPhotosVisibility = Converters.goneIfFalse(vmPhonesIsEmpty)
                photosVisibility = Converters.goneIfFalse(!vmPhonesIsEmpty)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val vmOtherFaultTextViewModelOtherFaultText: LiveData<String>? = viewModelInstance?.otherFaultText
                updateLiveDataRegistration(2, vmOtherFaultTextViewModelOtherFaultText)
                vmOtherFaultText = vmOtherFaultTextViewModelOtherFaultText?.value
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val vmSendEnabledViewModelSendEnabled: LiveData<Boolean>? = viewModelInstance?.sendEnabled
                updateLiveDataRegistration(3, vmSendEnabledViewModelSendEnabled)
                vmSendEnabled = safeUnbox(vmSendEnabledViewModelSendEnabled?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val vmPhoneHolderGoneViewModelPhoneHolderGone: LiveData<Boolean>? = viewModelInstance?.phoneHolderGone
                updateLiveDataRegistration(4, vmPhoneHolderGoneViewModelPhoneHolderGone)
                vmPhoneHolderGone = safeUnbox(vmPhoneHolderGoneViewModelPhoneHolderGone?.value)
            }
        }
        // Runs only on the 0x40 pass. It sets the label texts with the fixed limits 255 and 10,
        // the comment text watcher and the three click listeners.
        if ((dirtyFlags and 0x40L) != 0L) {
            maxCharsLabel.resources.getString(R.string.common_max_char_size, 255).run {
                TextViewBindingAdapter.setText(maxCharsLabel, this)
            }
            maxPhotosLabel.resources.getString(R.string.common_max_photos, 10).run {
                TextViewBindingAdapter.setText(maxPhotosLabel, this)
            }
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentsInverseListener)
            ratingCheckBox.setOnClickListener(secondToggleListener)
            CustomViewsBinding.bindSingleClickListener(submitButton, submitListener)
            consentCheckBox.setOnClickListener(firstToggleListener)
        }

        // maxPhotosLabel and skipButton share noPhotosVisibility, while optionsList takes the
        // value computed from the opposite case.
        if ((dirtyFlags and 0x62L) != 0L) {
            maxPhotosLabel.visibility = noPhotosVisibility
            optionsList.visibility = photosVisibility
            skipButton.visibility = noPhotosVisibility
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            TextViewBindingAdapter.setText(commentInput, vmOtherFaultText)
        }
        // ratingCheckBox shows phoneHolderGone and consentCheckBox shows windWasherGone. Clicks on
        // them go to onClicked actions 2 and 1, which write phoneHolderGoneState and
        // windWasherGoneState instead.
        if ((dirtyFlags and 0x70L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(ratingCheckBox, vmPhoneHolderGone)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            submitButton.isEnabled = vmSendEnabled
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(consentCheckBox, vmWindWasherGone)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 1 is the id of the view model variable
            1 -> {
                // A null view model is accepted. The 0x20 bit makes the next pass re-read and
                // re-register all five LiveData slots against whatever mViewModel now holds.
                this.mViewModel = variable as PostRentalSurveyViewModel?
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
     * sourceId is the number given to each wrapper in the constructor: 1 is consentCheckBox, 2 is
     * ratingCheckBox and 3 is submitButton. With no view model, every click is ignored.
     */
    override fun onClicked(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewModel: PostRentalSurveyViewModel? = mViewModel
                if (viewModel != null) {
                    val windWasherGoneState: MutableLiveData<Boolean> = viewModel.windWasherGoneState
                    // Flips the stored Boolean. The checkbox's checked state itself comes from
                    // windWasherGone, not from this LiveData.
                    windWasherGoneState.value = !windWasherGoneState.value!!
                }
            }
            2 -> {
                val viewModel: PostRentalSurveyViewModel? = mViewModel
                if (viewModel != null) {
                    val phoneHolderGoneState: MutableLiveData<Boolean> = viewModel.phoneHolderGoneState
                    phoneHolderGoneState.value = !phoneHolderGoneState.value!!
                }
            }
            3 -> {
                val viewModel: PostRentalSurveyViewModel? = mViewModel
                viewModel?.onSend()
            }
        }
    }

    companion object {
        /**
         * Lists only views that executeBindings never touches. Their slot numbers must match the
         * casts in the private constructor.
         */
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.surveyPostRentalTitle, 9)
            put(R.id.postRentalSurveyCloseBtn, 10)
            put(R.id.surveyPostRentalSubtitle, 11)
            put(R.id.annotationsLabel, 12)
            put(R.id.otherCommentsInputLayout, 13)
            put(R.id.surveyPostRentalPhotoInfo, 14)
        }
    }

    /**
     * Sets only 0x40. Every mask in executeBindings includes 0x40, so every section runs again.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x40L }
        requestRebind()
    }
}
