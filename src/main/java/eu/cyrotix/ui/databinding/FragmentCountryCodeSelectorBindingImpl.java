/*
 * Binds the country-code selector screen to CountryCodeSelectorViewModel. The search field is
 * two-way: its text watcher writes into the MutableLiveData returned by getMessages(), and that
 * LiveData in turn fills the field. selectedCountryCodeText shows the LiveData from
 * getCountryText(). Changes set bits in mDirtyFlags, and executeBindings refreshes only the view
 * whose mask they hit; the list and the other id-mapped views are located but not bound here.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel;

public class FragmentCountryCodeSelectorBindingImpl extends FragmentCountryCodeSelectorBinding {

    /**
     * Slots 3 to 6 take the title, content text, search layout and list, which have layout ids but
     * no bound values; slots 1 and 2 are the search field and the selected-code text.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.countryCodeSelectorTitle, 3);
        sViewsWithIds.put(R.id.countryCodeSelectorContent, 4);
        sViewsWithIds.put(R.id.countryCodeSearchLayout, 5);
        sViewsWithIds.put(R.id.countryCodeSelectorRecycler, 6);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener countryCodeSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the search field's text into the getMessages() LiveData on each change once the
        // first pass has attached this watcher; with no view model or a null LiveData the text is
        // not stored. The setValue raises field 0, which sets 0x1 and leads to a rebind of the
        // search text through mask 0xd.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryCodeSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            eu.cyrotix.ui.country.CountryCodeSelectorViewModel viewModel = mViewModel;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getMessages();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 for the getMessages() value, 0x2 for the getCountryText() value, 0x4 for a new
     * view model and 0x8 for a full pass. The constructor replaces the -1, and every access after
     * that is under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentCountryCodeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots, 0 to 6, the highest being the list in slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCountryCodeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two observed fields handled in onFieldChange().
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the two bound views and of the root LinearLayout in slot 0 after
        // mapping, then tags root with this binding under R.id.dataBinding.
        this.countryCodeSearch.setTag(null);
        this.selectedCountryCodeText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-pass bit is set. It appears in both masks, 0xd and 0xe, so the
                // first executeBindings() fills both views.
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

    /**
     * Slot 0 is the getMessages() LiveData and slot 1 the getCountryText() LiveData, as registered
     * in executeBindings; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCountryCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCountryCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked case: typing updates the getMessages() value, so dirtyFlags is 0x1. Since 0x1 & 0xd
     * is non-zero and 0x1 & 0xe is zero, only the search field is re-read and rewritten, and the
     * selected-code text is left alone. After setVariable dirtyFlags is 0x4, which both masks
     * contain, so both views refresh.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryCodeSelectorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        LiveData<String> viewModelSelectedCountryCode = null;
        java.lang.String viewModelSearchTextGetValue = null;
        java.lang.String viewModelSelectedCountryCodeGetValue = null;
        if ((dirtyFlags & 0xfL) != 0) {



                // Without a view model the LiveData below is null, so registering it in slot 0
                // detaches from any earlier one and setText later receives null.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.searchText
                        viewModelSearchText = (viewModel) != (null) ? viewModel.getMessages() : (null);
                    if ((dirtyFlags & 0xdL) != 0) {
                        updateLiveDataRegistration(0, viewModelSearchText);
                    }

                    if (viewModelSearchText != null) {
                            // read viewModel.searchText.getValue()
                            viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        // read viewModel.selectedCountryCode
                        viewModelSelectedCountryCode = (viewModel) != (null) ? viewModel.getCountryText() : (null);
                    if ((dirtyFlags & 0xeL) != 0) {
                        updateLiveDataRegistration(1, viewModelSelectedCountryCode);
                    }

                    if (viewModelSelectedCountryCode != null) {
                            // read viewModel.selectedCountryCode.getValue()
                            viewModelSelectedCountryCodeGetValue = viewModelSelectedCountryCode.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeSearch, viewModelSearchTextGetValue);
        }
        // Bit 0x8 is set only by the constructor and invalidateAll, so the watcher is attached on
        // those passes only; setVariable's 0x4 does not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCodeSearch, null, null, null, countryCodeSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountryCodeText, viewModelSelectedCountryCodeGetValue);
        }
    }

    /**
     * Ids other than 1 return false without touching any state; id 1 stores the view model, marks
     * 0x4 and schedules a rebind that re-reads both LiveData values.
     */
    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            this.mViewModel = (eu.cyrotix.ui.country.CountryCodeSelectorViewModel) viewModel;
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

    /**
     * Assigns 0x8 over any pending bits; since 0xd and 0xe both contain 0x8, the pass still
     * refreshes both views and also reattaches the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
