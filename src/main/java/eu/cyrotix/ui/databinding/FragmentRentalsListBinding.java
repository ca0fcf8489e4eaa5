/*
 * Abstract holder for the rentals and reservations list layout. It keeps the two filter
 * checkboxes, the empty state, several texts and the list as fields, together with a mutable view
 * model reference. Three getters give the fragment other names for some of these views.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel;

public abstract class FragmentRentalsListBinding extends ViewDataBinding {

    /**
     * No code here assigns it, so it stays null until it is set from outside this class.
     */
    public RentalsReservationsListViewModel mViewModel;
    public final CheckBox activeFilterCheckBox;
    public final CheckBox pastFilterCheckBox;
    public final TextView emptyText;
    public final LinearLayout emptyState;
    public final TextView newReservationText;
    public final TextView pastReservationsText;
    public final RecyclerView rentalList;
    public final TextView rentalsTitle;

    public FragmentRentalsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox activeFilterCheckBox
        , CheckBox pastFilterCheckBox
        , TextView emptyText
        , LinearLayout emptyState
        , TextView newReservationText
        , TextView pastFiltersText
        , TextView pastReservationsText
        , TextView listLabel
        , RecyclerView rentalList
        , TextView bottomLabel
        , TextView rentalsTitle
        ) {
        // Of the eleven views passed in, pastFiltersText, listLabel and bottomLabel get no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeFilterCheckBox = activeFilterCheckBox;
        this.pastFilterCheckBox = pastFilterCheckBox;
        this.emptyText = emptyText;
        this.emptyState = emptyState;
        this.newReservationText = newReservationText;
        this.pastReservationsText = pastReservationsText;
        this.rentalList = rentalList;
        this.rentalsTitle = rentalsTitle;
    }

    // The names the fragment reads these views under.
    public TextView getHeaderText() { return pastFilterCheckBox; }

    public RecyclerView getListRecycler() { return rentalList; }

    /**
     * Returns the emptyState layout.
     */
    public LinearLayout getRentalsListCalendar() { return emptyState; }
}
