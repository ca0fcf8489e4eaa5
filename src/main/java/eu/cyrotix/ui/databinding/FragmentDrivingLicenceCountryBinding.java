/*
 * Base binding for the driving-licence country screen. Of the six views passed in, it keeps three
 * under their own field names: imageMask as iconImage, nextButton as confirmButton and titleText
 * as itself. The view model field is filled by the subclass's setVariable.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel;

public abstract class FragmentDrivingLicenceCountryBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final Button confirmButton;
    public final TextView titleText;
    public DrivingLicenceCountryViewModel viewModel;

    public FragmentDrivingLicenceCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageMask, Button nextButton, TextView registerDrivingLicenceCountryContent, TextView registerDrivingLicenceCountryLabel, TextView titleText, TextView registerDrivingLicenceCountryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
            this.iconImage = imageMask;
            this.confirmButton = nextButton;
            this.titleText = titleText;
    }
}
