/*
 * Keeps the agreements list, the action button and the empty-state text of an agreements screen in
 * final fields, together with an AgreementsViewModel slot. Callers pass six views to the
 * constructor, which stores those three and hands only the binding component, root and local-field
 * count to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAgreementsBinding extends ViewDataBinding {
    public final android.widget.TextView emptyText;
    public eu.cyrotix.ui.settings.agreements.AgreementsViewModel mViewModel;
    public final androidx.recyclerview.widget.RecyclerView agreementsList;
    public final android.widget.Button actionButton;
    public FragmentAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, androidx.recyclerview.widget.RecyclerView agreementsList
        , android.widget.Button actionButton, android.widget.TextView subtitleText
        , android.widget.TextView emptyText, android.widget.ImageView emptyImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementsList = agreementsList;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
    }
}
