/*
 * Abstract base of the binding for an expandable instruction row. It keeps final references to the
 * row's root, icons, texts, details container and divider, and offers a second set of getter names
 * for four of them. inflate builds an instance for view_instruction_point through DataBindingUtil.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewInstructionPointBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final LinearLayout detailsLayout;
    public final View dividerView;
    public final ImageView expanderIcon;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final TextView titleText;

    static {
        NO_ID = 0;
    }

    /**
     * The titleLayout argument is accepted but not kept in any field, so callers reach it only
     * through the root view.
     */
    public ViewInstructionPointBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailsLayout, View dividerView, ImageView expanderIcon, ImageView icon, ConstraintLayout rootLayout, TextView labelText, TextView titleText, LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsLayout = detailsLayout;
        this.dividerView = dividerView;
        this.expanderIcon = expanderIcon;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.titleText = titleText;
    }

    // The names the expander click handler reads these views under.
    public ConstraintLayout getContainer() { return rootLayout; }

    /**
     * Each of these getters returns the same instance as its field, so either name reaches the
     * same view.
     */
    public LinearLayout getDetails() { return detailsLayout; }

    public ImageView getArrow() { return expanderIcon; }

    public View getDivider() { return dividerView; }

    public static ViewInstructionPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.view_instruction_point, root, attachToRoot);
    }
}
