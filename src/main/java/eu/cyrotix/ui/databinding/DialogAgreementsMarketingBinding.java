/*
 * Abstract base of the marketing agreement dialog binding. It keeps the next button, the switch
 * and the close image; the two text views and the other image passed to its constructor are not
 * stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreementsMarketingBinding extends ViewDataBinding {
    public final Button nextButton;
    public final SwitchCompat marketingSwitch;
    public final ImageView closeButtonImage;
    /**
     * Arguments arrive in the order DialogAgreementsMarketingBindingImpl passes its mapped slots.
     */
    public DialogAgreementsMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementsMarketingContent, Button nextButton, SwitchCompat marketingSwitch, TextView agreementsMarketingTitle, ImageView birdmanImage, ImageView closeButtonImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.marketingSwitch = marketingSwitch;
        this.closeButtonImage = closeButtonImage;
    }
}
