/*
 * Holds the offer screen's views for data binding. The constructor receives many layout views and
 * keeps a subset in fields whose names often differ from the argument that fills them, so the view
 * behind a field must be read from its assignment, not its name. The view model sits in
 * mViewModel, which the getter and setter read and write directly.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.offer.OfferView;
import eu.cyrotix.ui.offer.OfferViewModel;
import eu.cyrotix.ui.shared.CalculatorView;
import eu.cyrotix.ui.shared.RegNumberView;

public abstract class FragmentOfferBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final CalculatorView calculatorView;

  public final ImageButton closeButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final RegNumberView regNumberView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView priceText;

  public final TextView descriptionText;

  public final OfferView offerView;

  public final TextView nameText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView footerText;

  public final ImageButton backButton;

  public final TextView errorText;

  public final ImageView infoIcon;

  public final ImageView warningIcon;

  public final ImageView statusIcon;

  public final ImageView arrowIcon;

  public final ImageView badgeIcon;

  public final TextView hintText;

  public OfferViewModel mViewModel;

  public OfferViewModel getViewModel() { return mViewModel; }

  /**
   * Only stores the reference; nothing here marks bindings dirty or asks for a rebind.
   */
  public void setViewModel(OfferViewModel viewModel) { mViewModel = viewModel; }

  public FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, Barrier priceBarrier, Guideline guidelineCenter,
      CalculatorView calculatorView, ImageView closeButton, View cardBackground,
      ImageButton backButton, ImageView alertIcon, TextView appName, TextView description,
      TextView descriptionHighlight, TextView hintCurrency, TextView hintPrice,
      ConstraintLayout main, CardView cardReason, TextView reasonText, TextView priceCurrency,
      RegNumberView regNumberView, Button primaryButton, Button secondaryButton, TextView priceText,
      TextView descriptionText, OfferView offerView, TextView nameText, TextView priceCurrencyLabel,
      TextView priceLabel, ImageView iconImage, TextView subtitleText, ImageView warningIcon,
      CardView cardDescription, TextView footerText, View offerBackground, FrameLayout cropInfo,
      FrameLayout dimmedInfo, ImageButton closeButton1, TextView errorText, ImageView infoIcon,
      ImageView infoSubtitle, ImageView iconLogo, ImageView arrowIcon, ImageView calculatorIcon,
      TextView subtitleHelpText) {
    super(_bindingComponent, _root, _localFieldCount);
    // logoImage, calculatorView, regNumberView, both buttons, priceText, descriptionText and
    // offerView keep their same-named arguments.
    this.logoImage = logoImage;
    this.calculatorView = calculatorView;
    // closeButton takes the backButton argument; the closeButton argument itself, an ImageView, is
    // kept in no field.
    this.closeButton = backButton;
    // rootLayout holds the main argument and titleText holds subtitleHelpText.
    this.rootLayout = main;
    this.titleText = subtitleHelpText;
    this.regNumberView = regNumberView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.offerView = offerView;
    // nameText takes reasonText, while the nameText argument goes to subtitleText below.
    this.nameText = reasonText;
    this.iconImage = iconImage;
    this.subtitleText = nameText;
    this.footerText = footerText;
    // backButton holds closeButton1, not the backButton argument, which went to closeButton.
    this.backButton = closeButton1;
    this.errorText = errorText;
    // infoIcon takes the infoSubtitle argument.
    this.infoIcon = infoSubtitle;
    // warningIcon, statusIcon and badgeIcon take infoIcon, iconLogo and calculatorIcon.
    // hintText takes subtitleText, and the warningIcon argument is not stored.
    this.warningIcon = infoIcon;
    this.statusIcon = iconLogo;
    // arrowIcon is one of the few icon fields that keeps its same-named argument.
    this.arrowIcon = arrowIcon;
    this.badgeIcon = calculatorIcon;
    this.hintText = subtitleText;
  }

    // Views under their layout ids, as the screens read them.
    public TextView getOfferStartLocation() { return priceText; }

    /**
     * Returns backButton, which is the view passed as closeButton1.
     */
    public ImageButton getVehicleDetailsNavigateBtn() { return backButton; }
}
