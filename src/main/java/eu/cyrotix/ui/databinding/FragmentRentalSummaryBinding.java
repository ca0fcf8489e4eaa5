/*
 * Abstract holder for the rental summary layout. It exposes nineteen of its views as final fields,
 * plus the mutable mViewModel that the subclass reads during its binding pass. The subclass takes
 * each view from the array that mapBindings fills and passes them here in a fixed order, and the
 * fields are assigned once in the constructor.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel;
import eu.cyrotix.ui.shared.RegNumberView;

public abstract class FragmentRentalSummaryBinding extends ViewDataBinding {

    /**
     * Set through setVariable with id 1 and null until then. Every read in executeBindings() falls back to null
     * or false for it.
     */
    public RentalSummaryViewModel mViewModel;
    /**
     * Its visibility follows isRentalLive in the subclass, as do extraChargesValue, imageView6,
     * endTimeIcon, rentalSummaryDropoffLabel, rentalSummaryLocationIcon, rentalSummarySubtitle and
     * startTimeIcon.
     */
    public final View costSection;
    public final ImageView carImage;
    public final TextView chargeValue;
    public final RecyclerView chargeListRecycler;
    /**
     * Its visibility comes from goneIfNull applied to the value of endDateLive.
     */
    public final RecyclerView extraChargesList;
    public final TextView extraChargesValue;
    public final ImageView imageView6;
    public final ImageView endTimeIcon;
    /**
     * Shows the text of vehicleNameLive.
     */
    public final TextView pickupLocation;
    public final RegNumberView registrationNumber;
    public final TextView rentalSummaryDropoffLabel;
    public final TextView rentalSummaryDropoffValue;
    public final ImageView rentalSummaryLocationIcon;
    public final TextView rentalSummarySubtitle;
    public final TextView rentalSummaryTitle;
    public final ImageView startTimeIcon;
    /**
     * Its visibility comes from goneIfFalse of the negated loadingState, the opposite input to the
     * loading frame.
     */
    public final Button summaryAction;
    public final TextView totalCost;
    public final TextView tripTitle;

    public FragmentRentalSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View costSection
        , ImageView carImage
        , TextView chargeValue
        , TextView chargeLabel
        , RecyclerView chargeListRecycler
        , RecyclerView extraChargesList
        , TextView extraChargesValue
        , ImageView imageView6
        , View divider
        , ImageView endTimeIcon
        , ImageView loader
        , TextView pickupLocation
        , RegNumberView registrationNumber
        , TextView rentalSummaryDropoffLabel
        , TextView rentalSummaryDropoffValue
        , TextView rentalSummaryEndTimeLabel
        , ImageView rentalSummaryLocationIcon
        , ConstraintLayout rentalSummaryRoot
        , TextView rentalSummarySubtitle
        , TextView rentalSummaryTitle
        , TextView rentalSummaryStartTimeLabel
        , ImageView startTimeIcon
        , Button summaryAction
        , TextView summaryTitle
        , TextView totalCost
        , TextView tripTitle
        ) {
        // The parameters are positional, so the subclass must pass views in exactly this order.
        // Swapping two views of the same type would put each in the wrong field with no error.
        super(_bindingComponent, _root, _localFieldCount);
        this.costSection = costSection;
        this.carImage = carImage;
        this.chargeValue = chargeValue;
        this.chargeListRecycler = chargeListRecycler;
        this.extraChargesList = extraChargesList;
        this.extraChargesValue = extraChargesValue;
        this.imageView6 = imageView6;
        this.endTimeIcon = endTimeIcon;
        this.pickupLocation = pickupLocation;
        this.registrationNumber = registrationNumber;
        this.rentalSummaryDropoffLabel = rentalSummaryDropoffLabel;
        this.rentalSummaryDropoffValue = rentalSummaryDropoffValue;
        this.rentalSummaryLocationIcon = rentalSummaryLocationIcon;
        this.rentalSummarySubtitle = rentalSummarySubtitle;
        this.rentalSummaryTitle = rentalSummaryTitle;
        this.startTimeIcon = startTimeIcon;
        this.summaryAction = summaryAction;
        this.totalCost = totalCost;
        this.tripTitle = tripTitle;
    }
}
