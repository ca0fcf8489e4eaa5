/*
 * Abstract binding that keeps one text view, durationText, as a final field set once by its
 * constructor.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListDurationBinding extends ViewDataBinding {
  public final TextView durationText;

  public ListDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
  }
}
