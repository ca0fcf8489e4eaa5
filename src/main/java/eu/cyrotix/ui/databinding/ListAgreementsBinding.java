/*
 * Holds one agreement row's switch, description text, see-more button and padlock icon, inflates
 * the list_agreements layout, and offers getters named after the layout ids.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListAgreementsBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.SwitchCompat checkbox;
    public final android.widget.TextView descriptionView;
    public final android.widget.Button seeMoreButton;
    public final android.widget.ImageView padlockIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.view.View divider
        , androidx.appcompat.widget.SwitchCompat checkbox
        , android.widget.TextView descriptionView
        , android.widget.Button seeMoreButton
        , android.widget.ImageView padlockIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.descriptionView = descriptionView;
        this.seeMoreButton = seeMoreButton;
        this.padlockIcon = padlockIcon;
    }

    public static ListAgreementsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is returned
        // unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_agreements, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public androidx.appcompat.widget.SwitchCompat getListAgreementCheckbox() { return checkbox; }

    /**
     * Returns the same ImageView as padlockIcon, so either name reaches it.
     */
    public android.widget.ImageView getListAgreementsPadlock() { return padlockIcon; }
}
