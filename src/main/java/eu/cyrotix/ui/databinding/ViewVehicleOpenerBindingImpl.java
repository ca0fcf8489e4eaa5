/*
 * Connects the vehicle opener layout to its typed view fields and records whether a rebind is
 * pending. mapBindings fills eight slots, index 0 for the root FrameLayout and one to seven from
 * the id table, and the private constructor casts them to the parent's parameters. Creation and
 * invalidateAll set mDirtyFlags and request a rebind; executeBindings clears it, which is all a
 * rebind does here.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import eu.cyrotix.ui.R;

public class ViewVehicleOpenerBindingImpl extends ViewVehicleOpenerBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, all bits set, but the constructor resets it to 1 before any rebind runs.
   */
  public long mDirtyFlags = -1;

  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.vehicleOpenerCloseLayout, 1);
    sparseIntArray.put(R.id.vehicleOpenerSlideLeftImage, 2);
    sparseIntArray.put(R.id.activeRentalSwipeLeftLabel, 3);
    sparseIntArray.put(R.id.vehicleOpenerOpenLayout, 4);
    sparseIntArray.put(R.id.vehicleOpenerCloseText, 5);
    sparseIntArray.put(R.id.vehicleOpenerSlideRightImage, 6);
    sparseIntArray.put(R.id.vehicleOpenerSlider, 7);
  }

  public ViewVehicleOpenerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ViewVehicleOpenerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: the swipe label comes from slot 3, the close layout
    // from 1, the close text from 5, the open layout from 4, then the images from 2 and 6 and the
    // slider from 7; the root's tag is cleared afterwards.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (eu.cyrotix.ui.rental.active.OpenerSlider) bindings[7]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
