/*
 * Declares the abstract data-binding base for the active-reservation card. It receives the
 * inflated views through one long constructor, stores views as public final fields, and leaves
 * setViewModel to a subclass. The static inflate method obtains an instance for the
 * view_active_reservation layout. The accessor methods expose the same view fields under layout-id
 * style names, plus one view looked up by id each time it is requested.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewActiveReservationBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and is final, so it points at the same view
     * for the whole life of the binding.
     */
    public final androidx.cardview.widget.CardView cardRoot;
    public final android.widget.ImageView statusImage;
    public final android.widget.ImageView vehicleImage;
    public final android.widget.TextView titleText;
    public final android.widget.ImageButton expandButton;
    public final android.widget.ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout collapsedLayout;
    public final android.widget.ImageButton cancelButton;
    public final android.widget.TextView reservationText;
    public final android.widget.TextView timeText;
    public final android.widget.Button primaryButton;
    public final android.widget.ImageView arrowImage;
    public final android.widget.TextView costText;
    public final android.widget.ImageButton moreButton;
    public final android.widget.ImageView carImage;
    public final androidx.constraintlayout.widget.ConstraintLayout expandedLayout;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView startLabel;
    public final android.widget.Button actionButton;
    public final android.widget.TextView priceText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView durationText;
    public final android.widget.ImageView mapImage;
    public final android.widget.TextView labelText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView logoImage;
    public final android.widget.TextView distanceText;
    public final android.widget.ImageView iconBadge;
    public final android.widget.TextView reservationText0;
    public final eu.cyrotix.ui.shared.RegNumberView regNumberView;
    public final android.widget.TextView statusText;
    /**
     * Null until assigned, and getViewModel returns it exactly as stored.
     */
    public eu.cyrotix.ui.map.ActiveReservationViewModel mViewModel;
    public static final int DEFAULT_FLAG = 0;

    /**
     * A subclass calls this constructor with views cast from its bindings array, and the parameter
     * order here must match that call. Swapping two parameters of the same type would silently
     * attach a field to the wrong view. localFieldCount is passed to ViewDataBinding as the number
     * of observable slots.
     */
    public ViewActiveReservationBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardRoot
        , android.widget.ImageView statusImage
        , android.widget.ImageView vehicleImage
        , android.widget.FrameLayout headerLayout
        , android.widget.TextView titleText
        , android.widget.ImageButton expandButton
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout collapsedLayout
        , android.widget.ImageButton cancelButton
        , android.widget.TextView reservationText
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView timeText
        , android.widget.Button primaryButton
        , android.widget.ImageView arrowImage
        , android.widget.TextView costText
        , android.widget.LinearLayout summaryLayout
        , android.view.View divider
        , android.widget.ImageButton moreButton
        , android.widget.ImageView carImage
        , androidx.constraintlayout.widget.ConstraintLayout expandedLayout
        , android.widget.ImageButton closeButton
        , android.widget.TextView startLabel
        , android.widget.Button actionButton
        , android.widget.TextView distanceLabel
        , android.widget.TextView priceText
        , android.widget.TextView dateText
        , android.widget.TextView durationText
        , android.widget.ImageView mapImage
        , android.widget.TextView priceLabel
        , android.widget.TextView labelText
        , android.widget.TextView subtitleText
        , android.widget.ImageView logoImage
        , android.widget.FrameLayout mapPlaceholder
        , android.widget.TextView distanceText
        , android.widget.ImageView iconBadge
        , android.widget.TextView reservationText0
        , eu.cyrotix.ui.shared.RegNumberView regNumberView
        , android.widget.TextView plateText
        , android.widget.TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.statusImage = statusImage;
        this.vehicleImage = vehicleImage;
        this.titleText = titleText;
        this.expandButton = expandButton;
        this.iconImage = iconImage;
        this.collapsedLayout = collapsedLayout;
        this.cancelButton = cancelButton;
        this.reservationText = reservationText;
        this.timeText = timeText;
        this.primaryButton = primaryButton;
        this.arrowImage = arrowImage;
        this.costText = costText;
        this.moreButton = moreButton;
        this.carImage = carImage;
        this.expandedLayout = expandedLayout;
        this.closeButton = closeButton;
        this.startLabel = startLabel;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.mapImage = mapImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.distanceText = distanceText;
        this.iconBadge = iconBadge;
        this.reservationText0 = reservationText0;
        this.regNumberView = regNumberView;
        this.statusText = statusText;
    }
    /**
     * Implemented by a subclass, so callers can set the model through this base type without
     * knowing the concrete class.
     */
    public abstract void setViewModel(eu.cyrotix.ui.map.ActiveReservationViewModel viewModel);

    /**
     * Returns the field directly, so the result reflects the latest assignment and may be null.
     */
    public eu.cyrotix.ui.map.ActiveReservationViewModel getViewModel() {
        return mViewModel;
    }

    // The names the view reads these views under.
    public android.widget.ImageView getActiveReservationCollapsedAureola() { return statusImage; }

    public android.widget.ImageView getActiveReservationCollapsedCarImage() { return vehicleImage; }

    public androidx.constraintlayout.widget.ConstraintLayout getActiveReservationCollapsedLayout() { return collapsedLayout; }

    public androidx.constraintlayout.widget.ConstraintLayout getActiveReservationExpandedLayout() { return expandedLayout; }

    /**
     * Searches the root's view tree on every call instead of using a field, and returns null when
     * the inflated layout has no view with id positionAddress.
     */
    public android.widget.TextView getPositionAddress() { return getRoot().findViewById(eu.cyrotix.ui.R.id.positionAddress); }

    /**
     * Delegates to getPositionAddress, so both names return the same view, or both return null.
     */
    public android.widget.TextView getPositionText() { return getPositionAddress(); }

    /**
     * The returned view is whatever the constructor stored in that field, so these getters depend
     * on the constructor's argument order like the fields do.
     */
    public android.widget.TextView getActiveReservationCollapsedDistanceTo() { return titleText; }

    public android.widget.TextView getListVehicleMapDistanceTo() { return subtitleText; }

    public android.widget.TextView getListVehicleMapRange() { return distanceText; }

    /**
     * DataBindingUtil builds the binding class registered for R.layout.view_active_reservation. As
     * with LayoutInflater, when attachToRoot is false the parent only supplies layout parameters.
     */
    public static ViewActiveReservationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_active_reservation, root, attachToRoot);
    }

    // Views under their layout ids, as the screens read them.
    public android.widget.ImageButton getActiveReservationCollapsedDriveTo() { return expandButton; }

    public android.widget.ImageView getActiveReservationCollapsedExpandBtn() { return iconImage; }

    public android.widget.ImageButton getActiveReservationCollapsedMoreBtn() { return cancelButton; }

    /**
     * Changing which field a getter returns changes the view that every caller of that getter acts
     * on.
     */
    public android.widget.Button getActiveReservationExpandedCancelBtn() { return primaryButton; }

    public android.widget.ImageView getActiveReservationExpandedCollapseBtn() { return arrowImage; }

    public android.widget.ImageButton getActiveReservationExpandedDriveTo() { return moreButton; }

    public android.widget.ImageButton getActiveReservationExpandedMoreBtn() { return closeButton; }

    public android.widget.TextView getActiveReservationRental() { return durationText; }
}
