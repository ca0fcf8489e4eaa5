/*
 * Binds the add-card payment screen. It observes two LiveData values of the view model: one drives
 * whether the add button is enabled, and the other switches visibility between a loading container
 * and the content containers. executeBindings recomputes only the parts whose dirty bits are set.
 * Two single-click listeners route the back and add buttons to onClicked, which reads the view
 * model at click time and does nothing when it is null.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel;

public class FragmentPaymentsAddCardBindingImpl extends FragmentPaymentsAddCardBinding implements OnClickListener.Listener {

  /**
   * Slots 0 to 5 are the root, mboundView1, mboundView2, the back button, mboundView4 and the add
   * button; these ids fill slots 6 to 10, with the recycler id feeding the cardRecycler field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loader, 6);
    sViewsWithIds.put(R.id.paymentsAddCardTitle, 7);
    sViewsWithIds.put(R.id.paymentsAddCardChooseContent, 8);
    sViewsWithIds.put(R.id.paymentsCardRecycler, 9);
    sViewsWithIds.put(R.id.paymentsSafetyInfo, 10);
  }

  /**
   * Containers bound only by this class for loading visibility; the base class does not expose
   * them.
   */
  public final FrameLayout mboundView1;

  public final NestedScrollView mboundView2;

  public final LinearLayout mboundView4;

  public final View.OnClickListener mCallback6;

  public final View.OnClickListener mCallback5;

  /**
   * Bit 0x1 marks a new card-changed value, 0x2 a new loading value, 0x4 a new view model and 0x8
   * the one-time click listener setup.
   */
  public long mDirtyFlags = -1L;

  public FragmentPaymentsAddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentPaymentsAddCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 observes the card-changed LiveData and slot 1 the loading LiveData.
    super(bindingComponent, root, 2
        , (Button) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[10]
        , (Button) bindings[5]
        );
    this.backButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (NestedScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.addButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback6 = new OnClickListener(this, 2);
    mCallback5 = new OnClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      this.mViewModel = (PaymentsAddViewModel) variable;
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
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      // Local field 1 is the loading registration made in executeBindings; each LiveData reports
      // with fieldId 0.
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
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
    Boolean viewModelLoadingStateD = null;
    LiveData<Boolean> viewModelLoadingState = null;
    int viewModelLoadingStateViewGONEViewVISIBLE = 0;
    boolean viewModelCardChangedLiveDataDVarChanged = false;
    int viewModelLoadingStateViewVISIBLEViewGONE = 0;
    LiveData<Boolean> viewModelCardChangedLiveData = null;
    Boolean viewModelCardChangedLiveDataD = null;
    PaymentsAddViewModel viewModel = mViewModel;
    boolean viewModelLoadingStateDDDViewVISIBLEViewGONE = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd is 0x1 | 0x4 | 0x8, so a new card-changed value, a new view model or a full
        // invalidation recomputes the enabled flag.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardChangedLiveData
                    viewModelCardChangedLiveData = viewModel.getCardChangedLiveData();
                }
                // Registering null when there is no view model drops any previous observer on slot
                // 0.
                updateLiveDataRegistration(0, viewModelCardChangedLiveData);

                // safeUnbox below turns a null Boolean into false, so with no view model or no
                // value the add button is disabled.
                if (viewModelCardChangedLiveData != null) {
                    // read viewModel.cardChangedLiveData.getValue()
                    viewModelCardChangedLiveDataD = viewModelCardChangedLiveData.getValue();
                }

                // read safeUnbox(viewModel.cardChangedLiveData.getValue())
                viewModelCardChangedLiveDataDVarChanged = ViewDataBinding.safeUnbox(viewModelCardChangedLiveDataD);
        }
        // Mask 0xe is 0x2 | 0x4 | 0x8. For example, when the loading LiveData changes,
        // onFieldChange sets 0x2; 0x2 & 0xd is zero, so the card branch is skipped, and 0x2 & 0xe
        // is non-zero, so only visibility is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateD = viewModelLoadingState.getValue();
                }

                // read safeUnbox(viewModel.loadingState.getValue())
                viewModelLoadingStateDDDViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelLoadingStateD);

                // read Converters.goneIfFalse(safeUnbox(viewModel.loadingState.getValue()))
                viewModelLoadingStateViewGONEViewVISIBLE = Converters.goneIfFalse(viewModelLoadingStateDDDViewVISIBLEViewGONE);
                // read Converters.goneIfFalse(!safeUnbox(viewModel.loadingState.getValue()))
                viewModelLoadingStateViewVISIBLEViewGONE = Converters.goneIfFalse(!viewModelLoadingStateDDDViewVISIBLEViewGONE);
        }
    }
    // Listeners are attached only on the setup bit, not on every value change.
    if ((dirtyFlags & 0x8L) != 0) {
        CustomViewsBinding.bindSingleClickListener(this.backButton, this.mCallback5);
        CustomViewsBinding.bindSingleClickListener(this.addButton, this.mCallback6);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // mboundView1 gets goneIfFalse of the loading flag and the two content containers get
        // goneIfFalse of its negation, so the two groups always receive opposite inputs.
        this.mboundView1.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE);
        this.mboundView2.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.addButton.setEnabled(viewModelCardChangedLiveDataDVarChanged);
    }
  }

  // click callbacks, chosen by source id
  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      // Source id 2 comes from mCallback6 on the add button.
      case 2: {
        // viewModel
        PaymentsAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSaveClick();
        }
        break;
      }
      // Source id 1 comes from mCallback5 on the back button; it navigates through the view
      // model's dispatcher, passing isBusiness() and false, and does nothing if the dispatcher is
      // null.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dispatcher
        NavigationDispatcher viewModelDispatcher = null;
        // viewModel
        PaymentsAddViewModel viewModel = mViewModel;
        // viewModel.dispatcher != null
        boolean viewModelDispatcherJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelDispatcher = viewModel.getDispatcher();

            viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);
            if (viewModelDispatcherJavaLangObjectNull) {
                viewModelDispatcher.toEspago(viewModel.isBusiness(), false);
            }
        }
        break;
      }
    }
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set, but both value masks include it, so a full invalidation recomputes
            // everything and re-attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
