/*
 * Holds the views that a subscription dialog's code works with, together with the view model it is
 * bound to. Two of those views are exposed through getters named after their layout ids. The views
 * are supplied to the constructor, which passes only the binding component, root and local-field
 * count on to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSubscriptionBinding extends ViewDataBinding {
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView startingPriceText;
    /**
     * Assigned by DialogSubscriptionBindingImpl.setVariable and read when the primary button is
     * tapped.
     */
    public eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel mViewModel;
    public final android.widget.Button primaryButton;
    public final android.widget.Button skipButton;
    public DialogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView birdmanImage, android.widget.TextView subscriptionAutoChargeText
        , android.widget.Button primaryButton, android.widget.ImageView closeIcon
        , android.widget.TextView insuranceText, android.widget.TextView startingPriceLabel
        , android.widget.TextView titleText, android.widget.TextView startingPriceText
        , android.widget.Button skipButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.closeIcon = closeIcon;
        this.startingPriceText = startingPriceText;
        this.skipButton = skipButton;
    }

    // Views under their layout ids, as the screens read them.
    public android.widget.ImageView getSubscriptionDialogCloseBtn() { return closeIcon; }

    public android.widget.Button getSubscriptionSkipBtn() { return skipButton; }
}
