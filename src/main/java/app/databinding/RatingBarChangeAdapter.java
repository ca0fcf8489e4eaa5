/*
 * Wraps a rating bar listener so each rating change first reaches an optional delegate and then
 * signals an inverse binding listener, which lets the bound value be read back from the bar.
 */
package app.databinding;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

/**
 * Adapter for rating bar onRatingChanged callback with two-way data binding.
 */
public final class RatingBarChangeAdapter implements RatingBar.OnRatingBarChangeListener {
  /**
   * May be null, in which case the callback skips it.
   */
  public final RatingBar.OnRatingBarChangeListener delegate;
  public final InverseBindingListener inverseListener;

  public RatingBarChangeAdapter(RatingBar.OnRatingBarChangeListener delegate, InverseBindingListener inverseListener) {
    this.delegate = delegate;
    this.inverseListener = inverseListener;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    RatingBar.OnRatingBarChangeListener delegateCaptured = this.delegate;
    InverseBindingListener inverseListenerCaptured = this.inverseListener;
    
    if (delegateCaptured != null) {
      delegateCaptured.onRatingChanged(ratingBar, rating, fromUser);
    }
    // Runs even when fromUser is false, so programmatic changes also trigger read-back. This
    // listener must be non-null.
    inverseListenerCaptured.onChange();
  }
}
