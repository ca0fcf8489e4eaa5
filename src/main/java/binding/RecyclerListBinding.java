/*
 * Holds a ConstraintLayout root with a date-time text, a recycler view and a text bubble, all
 * handed in by the caller. No lookup or validation happens here, so a null argument is stored as
 * is and fails only when a caller uses that field.
 */
package binding;

import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView dateTimeTextView;

  public final RecyclerView recyclerView;

  public final TextRoundedFrameLayout textMessageBubbleView;

  public RecyclerListBinding(ConstraintLayout rootView,
      AppCompatTextView dateTimeTextView, RecyclerView recyclerView,
      TextRoundedFrameLayout textMessageBubbleView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.recyclerView = recyclerView;
    this.textMessageBubbleView = textMessageBubbleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
