/*
 * Abstract binding for an info dialog that exposes two TextViews. The constructor stores them
 * after the root and the component have been handed to ViewDataBinding.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInfoCustomBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextView firstTextView;
    public final TextView secondTextView;
    
    public DialogInfoCustomBinding(Object bindingComponent, View root, int variableIndex, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, variableIndex);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
