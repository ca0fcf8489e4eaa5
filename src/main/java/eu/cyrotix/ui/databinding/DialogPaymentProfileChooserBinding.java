/*
 * Holds typed references to a payment profile chooser layout's views, plus a plain view-model
 * reference. Subclasses pass every inflated view, and the constructor keeps some in final fields.
 * It drops eight: the two barriers, the three tab items, dotPhoneText, infoImage and guideline.
 * The getters at the end return the same views under other names; for example, getBonusesLabel
 * returns titleText and getPrepaidValue returns emailText.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserViewModel;

public abstract class DialogPaymentProfileChooserBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView logoImage;

  public final TextView emptyText;

  public final TextView priceText;

  public final TextView nameText;

  public final RecyclerView profileList;

  public final TextView footerText;

  public final Button confirmButton;

  public final View divider;

  public final TextView addressText;

  public final TextView phoneText;

  public final TextView emailText;

  public final Group contentGroup;

  public final TextView hintText;

  public final TabLayout tabs;

  public final FrameLayout container;

  /**
   * Nothing in this class observes this field; it changes only through setViewModel or direct
   * assignment.
   */
  public PaymentProfileChooserViewModel mViewModel;

  public PaymentProfileChooserViewModel getViewModel() { return mViewModel; }

  /**
   * Only stores the reference. It marks nothing dirty and requests no rebind, so this call
   * refreshes no bound view.
   */
  public void setViewModel(PaymentProfileChooserViewModel viewModel) { mViewModel = viewModel; }

  public DialogPaymentProfileChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView titleText, TextView subtitleText,
      TabItem tabForters, ImageView logoImage, TabItem tabPrivates, TextView emptyText,
      Barrier listTopBarier, TextView priceText, TextView nameText, RecyclerView profileList,
      TextView footerText, Button confirmButton, View divider, TextView addressText,
      TextView phoneText, TextView dotPhoneText, TextView emailText, TabItem tabCompanies,
      Group contentGroup, ImageView infoImage, TextView hintText, View guideline, TabLayout tabs,
      FrameLayout container) {
    // Every field below is final and assigned exactly once here, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.emptyText = emptyText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.profileList = profileList;
    this.footerText = footerText;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.contentGroup = contentGroup;
    this.hintText = hintText;
    this.tabs = tabs;
    this.container = container;
  }

  // The views under their layout ids, as the chooser's observers read them.
  public Group getProfileGroup() { return contentGroup; }

  /**
   * Each getter returns an existing field, not a separate view; here it is the FrameLayout kept as
   * container.
   */
  public FrameLayout getProfilesSelector() { return container; }

  public TextView getPaymentAgreement() { return emptyText; }

  public TextView getBonusesLabel() { return titleText; }

  public TextView getBonusesValue() { return subtitleText; }

  /**
   * addressText and emailText serve as the prepaid label and value, while phoneText has no alias.
   */
  public TextView getPrepaidLabel() { return addressText; }

  public TextView getPrepaidValue() { return emailText; }

  public View getPrepaidDivider() { return divider; }
}
