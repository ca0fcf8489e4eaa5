package binding;

import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Constraint root with text, recycler and frame views; all references are final and set only here.
 */
public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public final RecyclerView recycler;

  public final TextRoundedFrameLayout frame;

  public RecyclerListBinding(ConstraintLayout rootView,
      AppCompatTextView text, RecyclerView recycler,
      TextRoundedFrameLayout frame) {
    this.rootView = rootView;
    this.text = text;
    this.recycler = recycler;
    this.frame = frame;
  }

  @Override
  public final View getRoot() {
    // Returns the constraint layout root, typed as View.
    return rootView;
  }
}
