/*
 * Holds the views of the valuation offer screen and a ValuationOfferViewModel reference for
 * subclasses to bind. A subclass passes every view of the layout to the constructor by position,
 * and the constructor stores those it exposes as public final fields. Three alias getters return
 * some of these fields under other names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.offer.OfferView;
import eu.cyrotix.ui.shared.RegNumberView;
import eu.cyrotix.ui.valuationOffer.ValuationOfferViewModel;

public abstract class FragmentValuationOfferBinding extends ViewDataBinding {
    /**
     * Plain public field. Nothing in this class observes it or reacts when it changes.
     */
    public ValuationOfferViewModel mViewModel;

    public ValuationOfferViewModel getViewModel() { return mViewModel; }

    /**
     * Only stores the reference. It marks nothing dirty and starts no binding pass.
     */
    public void setViewModel(ValuationOfferViewModel viewModel) { mViewModel = viewModel; }
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView titleText;
    public final android.widget.ImageButton backButton;
    /**
     * rootLayout is the ConstraintLayout passed in at its position, kept apart from the root view
     * handed to super.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView priceText;
    public final android.widget.TextView priceLabelText;
    /**
     * RegNumberView and OfferView are app views, not platform widgets, so a subclass must cast its
     * bindings entries to these exact types.
     */
    public final RegNumberView regNumberView;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView durationText;
    public final OfferView offerView;
    public final android.widget.TextView totalText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView pricePerHourText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView vatText;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView summaryText;
    public final android.widget.ImageView pinIcon;
    public final android.widget.ImageView endIcon;
    public final android.widget.ImageView lineIcon;
    public final android.widget.ImageView timeIcon;
    public final android.widget.ImageView distanceIcon;
    public final android.widget.TextView footerText;

    /**
     * A subclass supplies the views by position, so the parameter order is the contract between
     * the two. Reordering a parameter without its caller would put a view of the same type into
     * the wrong field. _localFieldCount tells ViewDataBinding how many observed fields the
     * subclass uses.
     */
    public FragmentValuationOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerImage, androidx.constraintlayout.widget.Barrier headerBarrier
        , androidx.constraintlayout.widget.Guideline headerGuideline, android.widget.ImageView headerOverlay
        , android.widget.TextView titleText, android.view.View titleDivider, android.widget.ImageButton backButton
        , android.widget.ImageView shadowImage, android.widget.TextView dateText, android.widget.TextView sectionText
        , android.widget.TextView sectionLabel, android.widget.TextView noteText, android.widget.TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.cardview.widget.CardView offerCard
        , android.widget.TextView priceText, android.widget.TextView priceLabelText, android.widget.TextView feeText
        , RegNumberView regNumberView, android.widget.Button confirmButton, android.widget.Button cancelButton
        , android.widget.TextView distanceText, android.widget.FrameLayout offerContainer, android.widget.TextView durationText
        , OfferView offerView, android.widget.TextView totalText, android.widget.TextView discountText
        , android.widget.TextView taxText, android.widget.ImageView iconImage
        , android.widget.TextView pricePerHourText, android.widget.TextView minimumText, android.widget.TextView timeText
        , android.widget.ImageView bannerImage, androidx.cardview.widget.CardView infoCard
        , android.widget.TextView infoText, android.widget.TextView vatText, android.view.View footerDivider
        , android.widget.FrameLayout bottomContainer, android.widget.FrameLayout contentContainer
        , android.widget.ImageButton closeButton, android.widget.TextView summaryText, android.widget.ImageView pinIcon
        , android.widget.ImageView endIcon, android.widget.ImageView lineIcon, android.widget.ImageView timeIcon
        , android.widget.ImageView distanceIcon, android.widget.TextView footerText
    ) {
        // super must run first. It sets up the observer slots for _localFieldCount fields before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.priceLabelText = priceLabelText;
        this.regNumberView = regNumberView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.offerView = offerView;
        this.totalText = totalText;
        this.iconImage = iconImage;
        this.pricePerHourText = pricePerHourText;
        this.timeText = timeText;
        this.vatText = vatText;
        this.closeButton = closeButton;
        this.summaryText = summaryText;
        this.pinIcon = pinIcon;
        this.endIcon = endIcon;
        this.lineIcon = lineIcon;
        this.timeIcon = timeIcon;
        this.distanceIcon = distanceIcon;
        this.footerText = footerText;
    }

    // Views under their layout ids, as the screens read them.
    public android.widget.TextView getOfferStartLocation() { return distanceText; }

    /**
     * Each getter returns a field that is already held, with no lookup: getOfferStartLocation
     * gives distanceText, this one gives closeButton and getVehicleDetailsRange gives summaryText.
     */
    public android.widget.ImageButton getVehicleDetailsNavigateBtn() { return closeButton; }

    public android.widget.TextView getVehicleDetailsRange() { return summaryText; }
}
