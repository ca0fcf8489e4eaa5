/*
 * Keeps the continue button and a BaseViewModel slot for the end-of-migration screen; the image
 * and the three text views passed to the constructor are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentMigrationEndBinding extends ViewDataBinding {
  public final Button continueButton;

  public BaseViewModel mViewModel;

  public FragmentMigrationEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView birdmanImage, TextView endMigrationContent, TextView endMigrationInfo,
      TextView endMigrationTitle, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}
