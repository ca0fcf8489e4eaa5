/*
 * Holds the views of the vehicle details screen and a VehicleDetailsViewModel reference for
 * subclasses to bind. The constructor takes every view of the layout by position and stores the
 * ones exposed as fields. getVehicleDetailsRange aliases a stored field, while the two bonus-note
 * getters search the root's view tree on each call.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.offer.OfferView;
import eu.cyrotix.ui.shared.RegNumberView;
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel;

public abstract class FragmentVehicleDetailsBinding extends ViewDataBinding {
    /**
     * Plain public field, read and written through the accessors below. Nothing here observes it.
     */
    public VehicleDetailsViewModel mViewModel;

    public VehicleDetailsViewModel getViewModel() { return mViewModel; }

    /**
     * Only stores the reference. It marks nothing dirty and starts no rebind.
     */
    public void setViewModel(VehicleDetailsViewModel viewModel) { mViewModel = viewModel; }
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView titleText;
    public final OfferView offerView;
    public final android.widget.ImageView vehicleImage;
    public final android.widget.TextView makeText;
    public final RegNumberView regNumberView;
    public final android.widget.TextView yearText;
    public final android.widget.TextView mileageText;
    public final android.widget.TextView colorText;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView titleLabel;
    /**
     * detailsList and scrollView are kept as fields so that screens can reach the list and its
     * scroll container directly.
     */
    public final androidx.recyclerview.widget.RecyclerView detailsList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView iconImage1;
    public final android.widget.ImageView iconImage2;
    public final android.widget.ImageView iconImage3;
    public final android.widget.ImageView iconImage4;
    public final android.widget.ImageView iconImage5;
    public final android.widget.TextView subtitleText;
    public final android.widget.Button actionButton;

    /**
     * A subclass supplies the views by position, so the parameter order must match the caller's
     * casts. Views passed without a matching field, such as statusText, modelText or divider, are
     * not kept.
     */
    public FragmentVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerImage, androidx.constraintlayout.widget.Guideline headerGuideline
        , android.widget.ImageView headerOverlay, android.widget.TextView titleText, OfferView offerView
        , android.widget.TextView statusText, android.widget.ImageView vehicleImage, android.widget.TextView makeText
        , RegNumberView regNumberView, android.widget.TextView modelText, android.widget.TextView yearText
        , android.widget.TextView mileageText, android.view.View divider, android.widget.FrameLayout headerContainer
        , android.widget.TextView colorText, android.widget.FrameLayout contentFrame
        , android.widget.ImageButton closeButton, android.widget.TextView titleLabel, androidx.recyclerview.widget.RecyclerView detailsList
        , androidx.core.widget.NestedScrollView scrollView, android.widget.ImageView iconImage1, android.widget.ImageView iconImage2
        , android.widget.ImageView iconImage3, android.widget.ImageView iconImage4, android.widget.ImageView iconImage5
        , android.widget.TextView subtitleText, android.widget.Button actionButton
    ) {
        // Registers _localFieldCount observer slots with ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.offerView = offerView;
        this.vehicleImage = vehicleImage;
        this.makeText = makeText;
        this.regNumberView = regNumberView;
        this.yearText = yearText;
        this.mileageText = mileageText;
        this.colorText = colorText;
        this.contentFrame = contentFrame;
        this.closeButton = closeButton;
        this.titleLabel = titleLabel;
        this.detailsList = detailsList;
        this.scrollView = scrollView;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    // Views under their layout ids, as the screens read them.
    public android.widget.TextView getVehicleDetailsRange() { return titleLabel; }

    // The bonus notes under their layout ids.
    public android.widget.TextView getRefuelInfo() { return getRoot().findViewById(eu.cyrotix.ui.R.id.refuelInfo); }

    /**
     * Unlike the other getters, this one and getRefuelInfo search the root's view tree on every
     * call and keep no field. findViewById returns null when no view with that id exists under the
     * root, so callers must handle null.
     */
    public android.widget.TextView getWashInfo() { return getRoot().findViewById(eu.cyrotix.ui.R.id.washInfo); }
}
