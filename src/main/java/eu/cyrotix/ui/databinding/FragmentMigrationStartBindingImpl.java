/*
 * Binds the migration start screen. The constructor maps the inflated layout into a slot array,
 * tags the root with this binding, marks setup dirty and asks for a rebind; executeBindings then
 * attaches a single-click listener to the start button. setVariable only stores the view model,
 * and onClicked reads it at click time.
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

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;
import eu.cyrotix.ui.registration.migration.start.MigrationStartViewModel;

public class FragmentMigrationStartBindingImpl extends FragmentMigrationStartBinding implements OnClickListener.Listener {

  /**
   * Layout ids of views with no binding expression, mapped to slots in the array that mapBindings
   * fills; slot 0 is the root layout and slot 1 the start button.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.birdmanImage, 2);
    sViewsWithIds.put(R.id.startMigrationTitle, 3);
    sViewsWithIds.put(R.id.startMigrationContent, 4);
    sViewsWithIds.put(R.id.startMigrationInfo, 5);
  }

  public final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 the one-time listener setup; the constructor
   * replaces this all-bits start value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentMigrationStartBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentMigrationStartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.startButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      this.mViewModel = (MigrationStartViewModel) variable;
      synchronized(this) {
        // executeBindings never tests 0x1, so a new view model does not re-attach the listener;
        // only hasPendingBindings sees this bit.
        mDirtyFlags |= 0x1L;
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a change made while binding runs sets fresh bits
      // for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CustomViewsBinding.bindSingleClickListener(this.startButton, mCallback1);
    }
  }

  // click callback of the start button
  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    // viewModel
    BaseViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // With no view model set, a click does nothing.
      viewModel.getDispatcher().toRegisterAgreements(false, true);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
