/*
 * Connects the payment type item layout to typed view fields and records whether a rebind is
 * pending. A static table numbers the views that carry ids, mapBindings fills an array by those
 * numbers, and the private constructor casts each slot into the parent. The constructor and
 * invalidateAll set mDirtyFlags and request a rebind; executeBindings only clears it.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewPaymentTypeItemBindingImpl extends ViewPaymentTypeItemBinding {
  /**
   * Slot 0 is absent here because it holds the root ConstraintLayout, which is why six slots are
   * allocated for five ids.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means bindings are pending; the constructor overwrites the initial -1 with 1.
   */
  public long mDirtyFlags = -1;

  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.profileSelectedDivider, 1);
    sparseIntArray.put(R.id.image, 2);
    sparseIntArray.put(R.id.title, 3);
    sparseIntArray.put(R.id.type, 4);
    sparseIntArray.put(R.id.button, 5);
  }

  public ViewPaymentTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ViewPaymentTypeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must follow the slot numbers above, for example slot 5 is the RadioButton and slot 1
    // the divider View.
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.itemLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
