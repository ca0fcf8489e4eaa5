/*
 * Holds a duration chooser layout's four spinners and its title text as public final fields. The
 * Impl subclass passes these views, along with the label texts, to this constructor from the
 * inflated layout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDurationChooserBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatSpinner daySpinner;

    public final AppCompatSpinner hourSpinner;

    public final AppCompatSpinner minuteSpinner;

    public final AppCompatSpinner weekSpinner;

    public final TextView title;

    public DialogDurationChooserBinding(Object obj, View view, int bindings, TextView days, TextView hours, TextView minutes, AppCompatSpinner daySpinner, AppCompatSpinner hourSpinner, AppCompatSpinner minuteSpinner, AppCompatSpinner weekSpinner, TextView title, TextView weeks) {
        super(obj, view, bindings);
        this.daySpinner = daySpinner;
        this.hourSpinner = hourSpinner;
        this.minuteSpinner = minuteSpinner;
        this.weekSpinner = weekSpinner;
        this.title = title;
    }
}
