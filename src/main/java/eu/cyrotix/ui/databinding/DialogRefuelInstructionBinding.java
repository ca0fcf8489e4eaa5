package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.instruction.InstructionPointView;

/**
 * Refuel instruction dialog. Fields are filled by argument position, not by parameter name.
 */
public abstract class DialogRefuelInstructionBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView titleText;

  public final InstructionPointView step1Point;

  public final InstructionPointView step2Point;

  public final InstructionPointView step3Point;

  public final ImageView vehicleImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogRefuelInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aureolaImage, TextView bonusLabel, TextView bonusValue,
      InstructionPointView refuelStep1, InstructionPointView refuelStep2,
      InstructionPointView refuelStep3, FrameLayout vehicleDetailsImagesLayout,
      ImageView vehicleModelImage, ImageView washInstructionClose) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText holds the view passed as bonusValue. vehicleImage holds the view passed as
    // washInstructionClose. aureolaImage, bonusLabel, vehicleDetailsImagesLayout and
    // vehicleModelImage are not kept.
    this.titleText = bonusValue;
    this.step1Point = refuelStep1;
    this.step2Point = refuelStep2;
    this.step3Point = refuelStep3;
    this.vehicleImage = washInstructionClose;
  }

    public static DialogRefuelInstructionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_refuel_instruction, root, attachToRoot);
    }
}
