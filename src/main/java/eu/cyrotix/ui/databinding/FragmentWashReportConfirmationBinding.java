/*
 * Holds the views of the wash report confirmation screen for a subclass to bind. The constructor
 * takes the views by position and stores nine of them as fields, and keeps a
 * WashReportConfirmationViewModel reference with no accessor methods.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel;

public abstract class FragmentWashReportConfirmationBinding extends ViewDataBinding {
    /**
     * Public field with no getter or setter here. Code reaches the view model by direct field
     * access.
     */
    public WashReportConfirmationViewModel mViewModel;
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView stepImage;
    public final android.widget.ImageView checkImage;
    public final android.widget.ImageView statusImage;
    public final android.widget.Button confirmButton;
    public final android.widget.ImageView iconImage1;
    public final android.widget.ImageView iconImage2;
    public final android.widget.ImageView iconImage3;
    public final android.widget.ImageView iconImage4;

    /**
     * The parameter order is the contract with the subclass that passes views by position.
     * headerDivider and footerText are accepted but get no field, so this class gives no access to
     * them.
     */
    public FragmentWashReportConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline headerDivider, android.widget.ImageView logoImage
        , android.widget.ImageView stepImage, android.widget.ImageView checkImage
        , android.widget.ImageView statusImage, android.widget.Button confirmButton
        , android.widget.ImageView iconImage1, android.widget.ImageView iconImage2
        , android.widget.ImageView iconImage3, android.widget.ImageView iconImage4, android.widget.TextView footerText
    ) {
        // super runs before any field is set and registers _localFieldCount observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.stepImage = stepImage;
        this.checkImage = checkImage;
        this.statusImage = statusImage;
        this.confirmButton = confirmButton;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
    }
}
