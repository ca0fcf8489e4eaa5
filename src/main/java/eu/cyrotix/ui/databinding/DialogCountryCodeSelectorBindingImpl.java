/*
 * Binds a CountryCodeSelectorViewModel to the dialog: the messages LiveData drives the search
 * field text in both directions, and the country text LiveData drives the heading. Changes arrive
 * as bits in mDirtyFlags, set by setVariable(), onFieldChange() or invalidateAll(), and each is
 * followed by requestRebind(). executeBindings() then takes and clears the bits under the lock and
 * updates only the views whose bits are set. LiveData slot 0 is messages and slot 1 is country
 * text, and the same numbers link updateLiveDataRegistration() to onFieldChange().
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel;

public class DialogCountryCodeSelectorBindingImpl extends DialogCountryCodeSelectorBinding {

    /**
     * Maps layout ids to indices in the array that mapBindings() fills. Indices 1 and 2, the
     * search field and the heading, are not listed; those two views have their tags cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodeSelectorTitle, 3);
        sViewsWithIds.put(R.id.dialogCustomCloseBtn, 4);
        sViewsWithIds.put(R.id.countryCodeSearchLayout, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.countryCodeSelectorRecycler, 7);
    }

    /**
     * Bit 1 means messages changed, bit 2 means country text changed, bit 4 means the view model
     * was replaced and bit 8 means a full rebind. The constructor replaces the -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public DialogCountryCodeSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array size: the root at index 0 plus indices 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCountryCodeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (View) bindings[6], (TextInputEditText) bindings[1], (TextInputLayout) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);

        this.searchInput.setTag(null);
        this.title.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under R.id.dataBinding so that it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts with only bit 8, so the first pass sets both texts and installs the text
            // watcher.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CountryCodeSelectorViewModel viewModel = this.viewModel;
        LiveData<String> viewModelMessages = null;
        String viewModelMessagesGetValue = null;
        LiveData<String> viewModelCountryText = null;
        String viewModelCountryTextGetValue = null;

        // 15 covers every bit, 13 is bits 1, 4 and 8, and 14 is bits 2, 4 and 8. For example, a
        // messages change sets only bit 1, so 13 matches and 14 does not: the search field is
        // refreshed and the heading is left alone.
        if ((15L & dirtyFlags) != 0) {
            if ((13L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelMessages = viewModel.getMessages();
                }
                // This is called even with null, so a previously observed LiveData is dropped when
                // the view model is absent.
                updateLiveDataRegistration(0, viewModelMessages);
                if (viewModelMessages != null) {
                    viewModelMessagesGetValue = viewModelMessages.getValue();
                }
            }
            if ((14L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCountryText = viewModel.getCountryText();
                }
                updateLiveDataRegistration(1, viewModelCountryText);
                if (viewModelCountryText != null) {
                    viewModelCountryTextGetValue = viewModelCountryText.getValue();
                }
            }
        }

        if ((13L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelMessagesGetValue);
        }

        // Bit 8 is set only by the constructor and invalidateAll(), so the watcher is attached on
        // the first pass and after a full invalidation, not on every text change.
        if ((8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextListener);
        }

        if ((14L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelCountryTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int arg0, Object arg1, int arg2) {
        switch (arg0) {
            case 0:
                return onChangeViewModelMessages((MutableLiveData<String>) arg1, arg2);
            case 1:
                return onChangeViewModelCountryText((LiveData<String>) arg1, arg2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            this.viewModel = (CountryCodeSelectorViewModel) variable;
            synchronized(this) {
                // Bit 4 makes both masks 13 and 14 match, so both texts are re-read from the new
                // view model.
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessages(MutableLiveData<String> viewModelMessages, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountryText(LiveData<String> viewModelCountryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes user edits back by reading the search field text and setting it on the view model's
     * messages, which notifies slot 0 and sets bit 1. It does nothing while the view model or its
     * messages is null.
     */
    public InverseBindingListener searchTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String searchInputGetTextValue = TextViewBindingAdapter.getTextString(DialogCountryCodeSelectorBindingImpl.this.searchInput);
            CountryCodeSelectorViewModel viewModel = DialogCountryCodeSelectorBindingImpl.this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                MutableLiveData<String> viewModelMessages = viewModel.getMessages();
                boolean viewModelMessagesNull = viewModelMessages != null;
                if (viewModelMessagesNull) {
                    viewModelMessages.setValue(searchInputGetTextValue);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the pending bits rather than adding to them; bit 8 alone matches every
            // mask.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
