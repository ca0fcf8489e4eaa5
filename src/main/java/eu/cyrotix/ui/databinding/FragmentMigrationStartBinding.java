/*
 * Holds the migration start screen's views for data binding: the constructor receives every view
 * of the layout but keeps only the start button, and mViewModel holds the screen's view model once
 * a subclass assigns it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.migration.start.MigrationStartViewModel;

public abstract class FragmentMigrationStartBinding extends ViewDataBinding {
  public final Button startButton;

  public MigrationStartViewModel mViewModel;

  public FragmentMigrationStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView birdmanImage, Button startButton, TextView startMigrationContent,
      TextView startMigrationInfo, TextView startMigrationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
  }
}
