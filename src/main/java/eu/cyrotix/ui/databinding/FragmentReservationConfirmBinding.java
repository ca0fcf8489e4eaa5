/*
 * Holds the view references for a reservation-confirmation layout as an abstract ViewDataBinding.
 * The constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding. It keeps final references to the two buttons, the hint view and the date, time,
 * price and place text views.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.shared.BirdmanHintView;
import eu.cyrotix.ui.reservation.ReservationConfirmViewModel;

public abstract class FragmentReservationConfirmBinding extends ViewDataBinding {

    /**
     * Mutable, and the constructor leaves it null; nothing in this class assigns it.
     */
    public ReservationConfirmViewModel mViewModel;
    public final Button confirmButton;
    public final BirdmanHintView hintView;
    public final Button secondaryButton;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView priceText;
    public final TextView placeText;
    public FragmentReservationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, BirdmanHintView hintView, Button secondaryButton, ImageView priceImage, ImageView dateImage, TextView dateText, TextView timeText, ImageView timeImage, TextView priceText, TextView placeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = secondaryButton;
        this.hintView = hintView;
        this.secondaryButton = confirmButton;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.placeText = placeText;
    }
}
