/*
 * Binds the password code screen with a two-way link between the view model's code LiveData and
 * the pin view. executeBindings reads the code, writes it into the pin view and registers as an
 * observer, so later values set bit 0x1 through onFieldChange; text typed into the pin view goes
 * back to the LiveData through pinTextListener. A single click on the resend button calls
 * resendCode on the view model read at click time.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.password.code.PasswordCodeViewModel;

public class FragmentPasswordCodeBindingImpl extends FragmentPasswordCodeBinding implements OnClickListener.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.codeInputTitle, 3);
    sViewsWithIds.put(R.id.codeInputContent, 4);
    sViewsWithIds.put(R.id.passwordCodeCodeNotDeliveredText, 5);
  }

  public final View.OnClickListener mCallback11;

  // writes the text typed into the pin view back to viewModel.code
  public InverseBindingListener pinTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          String callbackArg_0 = TextViewBindingAdapter.getTextString(pinView);
          // viewModel
          PasswordCodeViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.code
          MutableLiveData<String> viewModelCodeJ = null;
          // viewModel.code != null
          boolean viewModelCodeJavaLangObjectNull = false;

          // If the view model or its code LiveData is missing, the typed text is dropped.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
              viewModelCodeJ = viewModel.getCode();

              viewModelCodeJavaLangObjectNull = (viewModelCodeJ) != (null);
              if (viewModelCodeJavaLangObjectNull) {
                  viewModelCodeJ.setValue(((String) callbackArg_0));
              }
          }
      }
  };
  /**
   * Bit 0x1 marks a new code value, 0x2 a new view model and 0x4 the one-time watcher and listener
   * setup.
   */
  public long mDirtyFlags = -1L;

  public FragmentPasswordCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentPasswordCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, is reserved for observing the code LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (PinView) bindings[1]
        , (Button) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.pinView.setTag(null);
    this.resendButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback11 = new OnClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      this.mViewModel = (PasswordCodeViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
        // A LiveData registration reports its changes with fieldId 0, so only that case dirties
        // the code bit.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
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
    String viewModelCodeD = null;
    PasswordCodeViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelCode = null;

    // Mask 0x7 covers all three bits. For example, a new view model sets 0x2; 0x2 & 0x7 is
    // non-zero, so the code is read and observed again, while 0x2 & 0x4 is zero, so the watcher is
    // not attached a second time.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.code
            viewModelCode = viewModel.getCode();
        }
        // Called even when viewModelCode is null, so a missing view model drops the old observer;
        // the pin text is then set to null.
        updateLiveDataRegistration(0, viewModelCode);

        if (viewModelCode != null) {
            // read viewModel.code.getValue()
            viewModelCodeD = viewModelCode.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so a
        // value the watcher just wrote back is not set again.
        TextViewBindingAdapter.setText(this.pinView, viewModelCodeD);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // pinTextListener is passed as the text-attribute-changed listener, so every edit runs its
        // onChange.
        TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinTextListener);
        CustomViewsBinding.bindSingleClickListener(this.resendButton, this.mCallback11);
    }
  }

  // click callback of the resend button
  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    // viewModel
    PasswordCodeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.resendCode();
    }
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, yet the 0x7 mask in executeBindings still re-reads the code, so
            // a full invalidation refreshes both the text and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
