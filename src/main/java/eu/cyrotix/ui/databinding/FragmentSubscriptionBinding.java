/*
 * Abstract base for the subscription layout binding: it keeps references to the buttons, texts,
 * icon and expiry container that the subclass updates, plus the SubscriptionViewModel it reads.
 * The constructor receives every view the subclass maps, stores seventeen of them and passes the
 * root and LiveData slot count to ViewDataBinding. One more view is not stored but found by id
 * under the root on each call of its getter, which returns null when the layout lacks it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.subscription.SubscriptionViewModel;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    public final Button buyButton;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final ImageView statusIcon;
    public final Button restoreButton;
    public final TextView expiryText;
    public final LinearLayout expiryContainer;
    public final TextView daysLabel;
    public final TextView daysLeftValue;
    public final TextView hoursLabel;
    public final TextView hoursLeftValue;
    public final TextView advantageOneText;
    public final TextView advantageTwoText;
    public final TextView minutesLabel;
    public final TextView minutesLeftValue;
    public final TextView advantageThreeText;
    public final TextView subscriptionTitle;
    /**
     * Assigned by the subclass's setVariable; clicks and each binding pass read it, and while it
     * is null every observed value is null too.
     */
    public SubscriptionViewModel mViewModel;

    /**
     * Arguments arrive in the order the subclass maps them; views such as loader, buttonsArea and
     * birdmanImage are accepted for that order but not kept in fields.
     */
    public FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buyButton, ImageView loader, Button secondaryButton, LinearLayout advantagesLayout,
        TextView subtitleText, ImageView statusIcon, ImageView birdmanImage,
        FrameLayout buttonsArea, Button restoreButton, TextView expiryText,
        LinearLayout expiryContainer, TextView daysLabel, TextView daysLeftValue,
        TextView hoursLabel, TextView hoursLeftValue, TextView advantageOneText,
        TextView advantageTwoText, TextView minutesLabel, TextView minutesLeftValue,
        TextView advantageThreeText, TextView subscriptionSubTitle, TextView subscriptionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.restoreButton = restoreButton;
        this.expiryText = expiryText;
        this.expiryContainer = expiryContainer;
        this.daysLabel = daysLabel;
        this.daysLeftValue = daysLeftValue;
        this.hoursLabel = hoursLabel;
        this.hoursLeftValue = hoursLeftValue;
        this.advantageOneText = advantageOneText;
        this.advantageTwoText = advantageTwoText;
        this.minutesLabel = minutesLabel;
        this.minutesLeftValue = minutesLeftValue;
        this.advantageThreeText = advantageThreeText;
        this.subscriptionTitle = subscriptionTitle;
    }

    // The note shown for a revoked subscription, under its layout id.
    public android.widget.TextView getSubscriptionCancelledInfo() { return getRoot().findViewById(eu.cyrotix.ui.R.id.subscriptionCancelledInfo); }
}
