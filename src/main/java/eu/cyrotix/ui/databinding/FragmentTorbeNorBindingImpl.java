/*
 * Binds the TorbeNor layout to a TorbeNorViewModel. executeBindings observes two LiveData values:
 * the remaining-time text goes into titleText, and the expired flag picks which of two string
 * resources fills contentText. Four views get click callbacks with ids 1 to 4, and onClicked
 * switches on that id. It either navigates, passing the view model's booking, car, survey and
 * start-time values, or finishes the survey. Bits in mDirtyFlags, set by setVariable,
 * onFieldChange and invalidateAll under the instance lock, decide which parts the next pass
 * redoes.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel;

import java.util.Collection;

public class FragmentTorbeNorBindingImpl extends FragmentTorbeNorBinding implements OnClickListener.Listener {

    /**
     * Slots 7 and 8 come from layout ids; slots 0 to 6 carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surveyPreRentalTitle, 7);
        sViewsWithIds.put(R.id.surveyPreRentalFaults, 8);
    }
    // views
    public final Button mboundView3;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FragmentTorbeNorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentTorbeNorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the remaining-time text LiveData and id 1 is the
        // expired LiveData.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        this.addFaultButton.setTag(null);
        this.continueButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.contentText.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // Each callback carries its own id, which comes back as sourceId in onClicked: 1 for the
        // slot-3 button, 2 for closeIcon, 3 for addFaultButton and 4 for continueButton, as wired
        // in executeBindings.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Bit 0x8 lies inside every mask executeBindings tests (0xf, 0xd, 0xe), so the first pass
        // binds both texts and all listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Bit 0x4 falls in both the 0xd and 0xe masks, so a new view model has both LiveData
        // values read and re-registered.
        boolean variableSet = true;
        // variable 1 is the view model
        if (1 == variableId) {
            this.viewModel = (TorbeNorViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls. Field 0 sets 0x1, which only the 0xd
        // title block tests. Field 1 sets 0x2, which only the 0xe content block tests. So a
        // time-text change (0x1 & 0xe is 0) leaves contentText untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingTimeTextLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExpiredLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingTimeTextLiveData(LiveData<String> ViewModelRemainingTimeTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpiredLiveData(LiveData<Boolean> ViewModelIsExpiredLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The unboxed expired flag; false when the view model, the LiveData or its value is null.
        boolean viewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalseViewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalse = false;
        TorbeNorViewModel viewModel = this.viewModel;
        String viewModelRemainingTimeTextLiveDataGetValue = null;
        LiveData<String> viewModelRemainingTimeTextLiveData = null;
        Boolean viewModelIsExpiredLiveDataGetValue = null;
        LiveData<Boolean> viewModelIsExpiredLiveData = null;
        String contentTextValue = null;

        // The outer mask 0xf covers all four low bits, and the two inner masks split the work. For
        // example, with only 0x1 set, just the remaining-time text is read again.
        if ((dirtyFlags & 0xfL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingTimeTextLiveData
                        viewModelRemainingTimeTextLiveData = viewModel.getRemainingTimeTextLiveData();
                    }
                    // Passing null when there is no view model removes the observer from the
                    // previous LiveData.
                    updateLiveDataRegistration(0, viewModelRemainingTimeTextLiveData);


                    if (viewModelRemainingTimeTextLiveData != null) {
                        // read viewModel.remainingTimeTextLiveData value
                        viewModelRemainingTimeTextLiveDataGetValue = viewModelRemainingTimeTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpiredLiveData
                        viewModelIsExpiredLiveData = viewModel.isExpiredLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelIsExpiredLiveData);


                    if (viewModelIsExpiredLiveData != null) {
                        // read viewModel.isExpiredLiveData value
                        viewModelIsExpiredLiveDataGetValue = viewModelIsExpiredLiveData.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing expired value shows
                    // the normal content string.
                    viewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalseViewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsExpiredLiveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalseViewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Strings come from contentText's resources: true picks
                // survey_pre_rental_time_over and false picks survey_pre_rental_content.
                if (viewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalseViewModelIsExpiredLiveDataGetValueViewModelIsExpiredLiveDataGetValueJavaLangBooleanFalse) {
                    contentTextValue = contentText.getResources().getString(R.string.survey_pre_rental_time_over);
                }
                else {
                    contentTextValue = contentText.getResources().getString(R.string.survey_pre_rental_content);
                }
            }
        }
        // Listeners are attached only when bit 0x8 is set, by the constructor or by invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            CustomViewsBinding.bindSingleClickListener(this.addFaultButton, mCallback3);
            CustomViewsBinding.bindSingleClickListener(this.continueButton, mCallback4);
            CustomViewsBinding.bindSingleClickListener(this.mboundView3, mCallback1);
            CustomViewsBinding.bindSingleClickListener(this.closeIcon, mCallback2);
        }
        // contentTextValue is computed under this same 0xe mask, so whenever this runs it holds
        // the freshly chosen string.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.contentText, contentTextValue);
        }
        // titleText receives the LiveData's current string, read under the same 0xd mask.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelRemainingTimeTextLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // An id outside 1 to 4 falls through the switch and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TorbeNorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // torbeNorToFaults receives the booking id, rental start millis, car id and
                    // survey id. Without a view model or a dispatcher the click does nothing.
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.torbeNorToFaults(viewModel.getBookingId(), viewModel.getRentalStartMillis(), viewModel.getCarId(), viewModel.getSurveyId());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This case needs only the dispatcher from BaseViewModel, so the view model is
                    // held under that type.
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.torbeNorToFaultsDescription();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TorbeNorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Resign navigation takes only the booking id and the survey id.
                    NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
                    if (viewModelDispatcher != null) {
                        viewModelDispatcher.torbeNorToResign(viewModel.getBookingId(), viewModel.getSurveyId());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                TorbeNorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The event is logged on every continue click, before the fault check, whether
                    // or not the dialog follows.
                    viewModel.getAnalytics().logEvent("rent_continue", null);
                    // Both null and an empty collection count as no fault photos.
                    // getFaultPhotoPaths() itself is assumed non-null.
                    Collection viewModelFaults = viewModel.getFaultPhotoPaths().getValue();
                    // completeRetry() is evaluated while the dialog's arguments are built, so it
                    // runs before showDialog is called, and its result is what the dialog
                    // receives.
                    if (viewModelFaults == null || viewModelFaults.isEmpty()) {
                        // no faults reported: ask for confirmation before completing the survey
                        viewModel.showDialog(R.string.pre_rental_survey_empty_content,
                                R.string.pre_rental_survey_empty_title, R.drawable.ic_birdman_hint_note,
                                R.string.pre_rental_survey_empty_decline,
                                R.string.pre_rental_survey_empty_accept, null,
                                viewModel.completeRetry(), false, true, null);
                    } else {
                        // With at least one fault photo path, complete() runs at once and no
                        // dialog is shown.
                        viewModel.complete();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRemainingTimeTextLiveData()
        flag 1 (0x2L): viewModel.isExpiredLiveData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isExpiredLiveData() value ? survey_pre_rental_time_over : survey_pre_rental_content
        flag 5 (0x20L): viewModel.isExpiredLiveData() value ? survey_pre_rental_time_over : survey_pre_rental_content
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets the bits to 0x8, which all masks include, so the next pass rebinds both texts and
        // every listener.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
