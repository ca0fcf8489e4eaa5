/*
 * Abstract base of the binding for a single text point. It keeps only the text view; the dot image
 * passed to the constructor is not stored. inflate creates an instance for
 * view_instruction_text_point through DataBindingUtil.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewInstructionTextPointBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final TextView instructionPointText;

    static {
        NO_ID = 0;
    }

    public ViewInstructionTextPointBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView instructionPointDot, TextView instructionPointText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionPointText = instructionPointText;
    }

    /**
     * attachToRoot decides whether the new view is added to root.
     */
    public static ViewInstructionTextPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.view_instruction_text_point, root, attachToRoot);
    }
}
