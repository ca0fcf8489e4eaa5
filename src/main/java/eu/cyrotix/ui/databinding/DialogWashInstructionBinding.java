/*
 * Holds the views of a wash-instruction dialog that code needs, among them four
 * InstructionPointView steps, together with a BaseViewModel slot, and offers a static inflate
 * factory. DialogWashInstructionBindingImpl hands every view to the constructor. The constructor
 * stores a subset of them in final fields and passes only the binding component, root and
 * local-field count on to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogWashInstructionBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Set by DialogWashInstructionBindingImpl.setVariable and read at tap time by its click
     * handler.
     */
    public eu.cyrotix.ui.core.BaseViewModel mViewModel;
    public final android.widget.TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogWashInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aureolaImage, android.widget.TextView bonusLabel
        , android.widget.TextView bonusValue, android.widget.Button closeButton
        , android.widget.FrameLayout reportButtonLayout, android.widget.FrameLayout vehicleDetailsImagesLayout
        , android.widget.ImageView vehicleModelImage, android.widget.ImageView washInstructionClose
        , eu.cyrotix.base.ui.instruction.InstructionPointView washStep1
        , eu.cyrotix.base.ui.instruction.InstructionPointView washStep2
        , eu.cyrotix.base.ui.instruction.InstructionPointView washStep3
        , eu.cyrotix.base.ui.instruction.InstructionPointView washStep4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = bonusValue;
        this.closeButton = closeButton;
        this.reportButtonLayout = reportButtonLayout;
        this.washInstructionClose = washInstructionClose;
        this.washStep1 = washStep1;
        this.washStep2 = washStep2;
        this.washStep3 = washStep3;
        this.washStep4 = washStep4;
    }
    public final android.widget.Button closeButton;
    public final android.widget.FrameLayout reportButtonLayout;
    public final android.widget.ImageView washInstructionClose;
    public final eu.cyrotix.base.ui.instruction.InstructionPointView washStep1;
    public final eu.cyrotix.base.ui.instruction.InstructionPointView washStep2;
    public final eu.cyrotix.base.ui.instruction.InstructionPointView washStep3;
    public final eu.cyrotix.base.ui.instruction.InstructionPointView washStep4;

    /**
     * Inflates the dialog_wash_instruction layout through DataBindingUtil, which creates the
     * binding for that layout. As with LayoutInflater, attachToRoot decides whether the new view
     * is added to root.
     */
    public static DialogWashInstructionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_wash_instruction, root, attachToRoot);
    }
}
