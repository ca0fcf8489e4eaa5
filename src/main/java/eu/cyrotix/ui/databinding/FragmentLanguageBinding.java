/*
 * Holds the row layout and the radio button for each of the three language choices (English,
 * Polish and Ukrainian) for code that works on them directly. The three labels and the title
 * passed to the constructor are not kept as fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  public final LinearLayout enLayout;

  public final RadioButton enButton;

  public final LinearLayout plLayout;

  public final RadioButton plButton;

  public final LinearLayout ukLayout;

  public final RadioButton ukButton;

  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout enLayout, RadioButton enButton, TextView englishLabel, LinearLayout plLayout,
      RadioButton plButton, TextView polishLabel, TextView titleText, LinearLayout ukLayout,
      RadioButton ukButton, TextView ukrainianLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enLayout = enLayout;
    this.enButton = enButton;
    this.plLayout = plLayout;
    this.plButton = plButton;
    this.ukLayout = ukLayout;
    this.ukButton = ukButton;
  }
}
