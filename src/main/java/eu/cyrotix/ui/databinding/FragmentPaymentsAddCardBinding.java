/*
 * Holds the add-card payment screen's views for data binding; the constructor keeps the back
 * button, the card list and the add button, and accepts the loader and three text views without
 * storing them. mViewModel holds the screen's view model once assigned.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel;

public abstract class FragmentPaymentsAddCardBinding extends ViewDataBinding {
  public final Button backButton;

  public final RecyclerView cardRecycler;

  public final Button addButton;

  public PaymentsAddViewModel mViewModel;

  public FragmentPaymentsAddCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, ImageView loader, TextView paymentsAddCardChooseContent,
      TextView paymentsAddCardTitle, RecyclerView cardRecycler, TextView paymentsSafetyInfo,
      Button addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cardRecycler = cardRecycler;
    this.addButton = addButton;
  }
}
