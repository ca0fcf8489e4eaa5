/*
 * Stores a root view and a vector view passed by the caller, with no lookup; getRoot returns the
 * root unchanged.
 */
package binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class VectorBinding implements ViewBinding {
  public final View rootView;

  public final PriledexVectorView vector;

  public VectorBinding(View rootView, PriledexVectorView vector) {
    this.rootView = rootView;
    this.vector = vector;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
