/*
 * Holds references to a refuel instruction layout's views and inflates that layout. The
 * constructor receives nine views and keeps five. The three step views and the close image keep
 * their names, while the view passed as bonusValue becomes titleText. There are no observable
 * fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.instruction.InstructionPointView;

public abstract class DialogRefuelInstructionBinding extends ViewDataBinding {
  /**
   * Zero observable local fields, matching the 0 that the implementation passes to this
   * constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final TextView titleText;

  public final InstructionPointView refuelStep1;

  public final InstructionPointView refuelStep2;

  public final InstructionPointView refuelStep3;

  public final ImageView washInstructionClose;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogRefuelInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aureolaImage, TextView bonusLabel, TextView bonusValue,
      InstructionPointView refuelStep1, InstructionPointView refuelStep2,
      InstructionPointView refuelStep3, FrameLayout vehicleDetailsImagesLayout,
      ImageView vehicleModelImage, ImageView washInstructionClose) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText holds the view passed as bonusValue. washInstructionClose holds the view passed as
    // washInstructionClose. aureolaImage, bonusLabel, vehicleDetailsImagesLayout and
    // vehicleModelImage are not kept.
    this.titleText = bonusValue;
    this.refuelStep1 = refuelStep1;
    this.refuelStep2 = refuelStep2;
    this.refuelStep3 = refuelStep3;
    this.washInstructionClose = washInstructionClose;
  }

    /**
     * Inflates dialog_refuel_instruction through DataBindingUtil, which returns the binding
     * created for that layout. With attachToRoot true the view is added to root; otherwise root
     * only supplies layout parameters.
     */
    public static DialogRefuelInstructionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_refuel_instruction, root, attachToRoot);
    }
}
