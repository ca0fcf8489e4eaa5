/*
 * Binds the mobile tracking info screen. After mapping the layout and tagging the root, the
 * constructor marks the setup bit and requests a rebind, and executeBindings then attaches one
 * single-click listener to each button. Both listeners report to onClicked with their source id,
 * which picks the view model call; the view model is read at click time, and a null one makes
 * clicks do nothing.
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
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel;

import kotlin.Unit;

public class FragmentMobileTrackingInfoBindingImpl extends FragmentMobileTrackingInfoBinding implements OnClickListener.Listener {

  /**
   * Slots 0 to 2 hold the root, primary and secondary buttons, and these ids take slots 3 to 7.
   * The content view in slot 7 reaches the content parameter and so ends up in the titleText
   * field, while the title view in slot 4 is kept in no field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.birdmanIcon, 5);
    sViewsWithIds.put(R.id.content, 7);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.subtitle, 6);
    sViewsWithIds.put(R.id.title, 4);
  }

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback3;

  public long mDirtyFlags = -1L;

  public FragmentMobileTrackingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentMobileTrackingInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (Button) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.primaryButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback4 = new OnClickListener(this, 2);
    // Source ids follow the buttons, not the field names: mCallback3 sends id 1 from the primary
    // button and mCallback4 sends id 2 from the secondary one.
    mCallback3 = new OnClickListener(this, 1);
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
      this.mViewModel = (MobileTrackingInfoViewModel) variable;
      synchronized(this) {
        // Only bit 0x2 triggers work in executeBindings, so setting the view model never
        // re-attaches listeners.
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
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CustomViewsBinding.bindSingleClickListener(this.primaryButton, mCallback3);
      CustomViewsBinding.bindSingleClickListener(this.secondaryButton, mCallback4);
    }
  }

  // click callbacks, chosen by source id
  @Override
  public final void onClicked(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // viewModel
        MobileTrackingInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.isCancellable();
        }
        break;
      }
      case 1: {
        // viewModel
        MobileTrackingInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Source id 1, from the primary button through mCallback3.
          viewModel.acceptMobileTrackingAgreement();
        }
        break;
      }
    }
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x2 alone is enough to re-attach both listeners on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
