/*
 * Abstract base of the binding for the dialog_central_lock layout. It keeps the lock, status and
 * action views and holds a DradaFenViewModel that subclasses set through setViewModel. It also
 * offers inflate plus two lookups that search the root view on each call instead of reading stored
 * fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel;

public abstract class DialogDradaFenBinding extends ViewDataBinding {
    public static final int NO_ID;
    public DradaFenViewModel mViewModel;
    public final ImageView lockIcon;
    public final TextView lockTitle;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final ImageView actionIcon;
    public final Button actionButton;

    static {
        NO_ID = 0;
    }

    /**
     * The bgImage argument is not kept in any field.
     */
    public DialogDradaFenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, ImageView lockIcon, TextView lockTitle, ImageView statusIcon, TextView statusText, ImageView actionIcon, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockIcon = lockIcon;
        this.lockTitle = lockTitle;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
    }

    /**
     * Implementations decide how the new model is stored and rebound; getViewModel returns
     * whatever mViewModel currently holds.
     */
    public abstract void setViewModel(DradaFenViewModel viewModel);

    public DradaFenViewModel getViewModel() {
        return mViewModel;
    }

    public static DialogDradaFenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_central_lock, root, attachToRoot);
    }

    // The close icon and the confirm button under their layout ids.
    public android.widget.ImageView getDradaFenCloseIcon() { return getRoot().findViewById(eu.cyrotix.ui.R.id.dradaFenCloseIcon); }

    /**
     * findViewById runs on every call and returns null if the layout has no view with this id.
     */
    public android.widget.Button getDradaFenUnderstoodBtn() { return getRoot().findViewById(eu.cyrotix.ui.R.id.dradaFenUnderstoodBtn); }
}
