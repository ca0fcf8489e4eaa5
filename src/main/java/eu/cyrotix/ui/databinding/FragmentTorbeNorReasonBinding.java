/*
 * Declares the binding fields of the TorbeNor reason screen: a confirm button, a reasons list and
 * the view-model slot. The hint text view passed to the constructor is kept in no field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel;

public abstract class FragmentTorbeNorReasonBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final RecyclerView reasonsList;

    public TorbeNorReasonViewModel mViewModel;

    /**
     * Views are passed in the order confirm button, hint text, then list.
     */
    public FragmentTorbeNorReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, TextView surveyPreRentalReasonHint, RecyclerView reasonsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.reasonsList = reasonsList;
    }
}
