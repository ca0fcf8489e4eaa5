/*
 * Holds the payments screen's views for data binding. The constructor receives the screen's views
 * and keeps nine of them in fields whose names differ from the arguments that fill them, so the
 * view behind each field has to be read from the assignments rather than from the field names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.profile.payment.PaymentsViewModel;

public abstract class FragmentPaymentsBinding extends ViewDataBinding {
  public final FrameLayout businessCardsLayout;

  public final TextView privateCardNumber;

  public final TextView privateCardValidity;

  public final TextView businessCardNumber;

  public final TextView businessCardValidity;

  public final TextView otherPrivateCardNumber;

  public final TextView otherPrivateCardValidity;

  public final TextView otherBusinessCardNumber;

  public final TextView otherBusinessCardValidity;

  /**
   * Declared here but assigned by no code in this class.
   */
  public PaymentsViewModel mViewModel;

  public FragmentPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPaymentMethodSubtitle, FrameLayout contentLayout,
      TextView electricSubtitleRegister, ConstraintLayout layoutElectricConnection,
      ConstraintLayout layoutTransak, TextView offlineMessage, ImageView paymentsLoader,
      TextView paymentsTitle, TextView paymentsTransakAvailable, TextView requestAmountLabel,
      TextView electricControlNumText, TextView cardNumberText, TextView expiryText,
      TextView labelChangeCard, TextView labelChangeCardBusiness, TextView ownerText,
      TextView requestAmountText, TextView transactionDescLabel, TextView labelRecentActivity,
      TextView transactionDescText, TextView transactionDateText, TextView electricSubtitle,
      TextView electricTitle, TextView transakSubtitle, ConstraintLayout balanceCard,
      ConstraintLayout transactionCard, TextView titleText, TextView balanceText,
      TextView balanceLabel) {
    // Only the component, root and local field count go up; every other argument is either stored
    // below or dropped.
    super(_bindingComponent, _root, _localFieldCount);
    // businessCardsLayout is the view passed as contentLayout.
    this.businessCardsLayout = contentLayout;
    // privateCardNumber and privateCardValidity hold transactionDateText and transactionDescText,
    // in that order.
    this.privateCardNumber = transactionDateText;
    this.privateCardValidity = transactionDescText;
    this.businessCardNumber = paymentsTransakAvailable;
    // businessCardValidity holds the paymentsTitle view.
    this.businessCardValidity = paymentsTitle;
    // The other-card fields take requestAmountText, ownerText, expiryText and cardNumberText in
    // field order, so otherBusinessCardValidity is the cardNumberText view.
    this.otherPrivateCardNumber = requestAmountText;
    this.otherPrivateCardValidity = ownerText;
    this.otherBusinessCardNumber = expiryText;
    this.otherBusinessCardValidity = cardNumberText;
  }
}
