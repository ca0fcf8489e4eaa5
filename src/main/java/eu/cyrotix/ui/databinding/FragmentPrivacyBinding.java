/*
 * Base binding for the privacy screen: stores the delete icon, the delete-account label, the
 * agreements text, the delete-account and agreements containers, and the PrivacyViewModel that the
 * subclass reads. The privacy agreements view and title passed to the constructor are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.privacy.PrivacyViewModel;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
    public final ImageView deleteIcon;

    public final TextView deleteAccountLabel;

    public final TextView agreementsText;

    public final LinearLayout deleteAccountButton;

    public final LinearLayout agreementsContainer;

    /**
     * Assigned by setVariable in the subclass; the click handlers there do nothing while it is
     * null.
     */
    public PrivacyViewModel mViewModel;

    public FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView deleteIcon
        , TextView deleteAccountLabel
        , TextView agreementsText
        , LinearLayout deleteAccountButton
        , LinearLayout agreementsContainer
        , TextView privacyAgreementsView
        , TextView privacyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.deleteAccountLabel = deleteAccountLabel;
        this.agreementsText = agreementsText;
        this.deleteAccountButton = deleteAccountButton;
        this.agreementsContainer = agreementsContainer;
    }
}
