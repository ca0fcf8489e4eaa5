/*
 * Connects the wash car images layout to its binding and records whether a rebind is pending.
 * mapBindings fills thirteen slots, index 0 for the root LinearLayout and one to twelve from the
 * id table, and the private constructor casts them into the parent in step order. Creation and
 * invalidateAll set mDirtyFlags and request a rebind; executeBindings only clears it.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewWashCarImagesBindingImpl extends ViewWashCarImagesBinding {
  /**
   * Step n uses three consecutive slots, card at 3n-2, label at 3n-1 and image at 3n, so step 3
   * takes card 7, label 8 and image 9.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.washStep1, 1);
    sparseIntArray.put(R.id.washStep1Label, 2);
    sparseIntArray.put(R.id.washStep1Image, 3);
    sparseIntArray.put(R.id.washStep2, 4);
    sparseIntArray.put(R.id.washStep2Label, 5);
    sparseIntArray.put(R.id.washStep2Image, 6);
    sparseIntArray.put(R.id.washStep3, 7);
    sparseIntArray.put(R.id.washStep3Label, 8);
    sparseIntArray.put(R.id.washStep3Image, 9);
    sparseIntArray.put(R.id.washStep4, 10);
    sparseIntArray.put(R.id.washStep4Label, 11);
    sparseIntArray.put(R.id.washStep4Image, 12);
  }

  public ViewWashCarImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ViewWashCarImagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects card, image, label for each step, so slots are passed as 1, 3, 2, then 4,
    // 6, 5 and so on; the root LinearLayout's tag is cleared afterwards.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[11]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    // Every variable id is reported as set, though the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
