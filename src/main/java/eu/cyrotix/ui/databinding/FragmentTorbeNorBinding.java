/*
 * Declares the views and the view-model slot of the TorbeNor screen's binding. The constructor
 * stores six of its seven view arguments and drops surveyPreRentalFaults.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel;

public abstract class FragmentTorbeNorBinding extends ViewDataBinding {
    public final Button addFaultButton;
    public final Button continueButton;
    public final TextView contentText;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final RecyclerView faultsList;

    public TorbeNorViewModel viewModel;

    /**
     * The infoIcon argument is kept as closeIcon, so callers put that view in the fourth position.
     */
    public FragmentTorbeNorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addFaultButton, Button continueButton, TextView contentText, ImageView infoIcon, TextView titleText, RecyclerView faultsList, TextView surveyPreRentalFaults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFaultButton = addFaultButton;
        this.continueButton = continueButton;
        this.contentText = contentText;
        this.closeIcon = infoIcon;
        this.titleText = titleText;
        this.faultsList = faultsList;
    }
}
