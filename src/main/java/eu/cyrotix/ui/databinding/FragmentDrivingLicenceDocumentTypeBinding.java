/*
 * Base binding for the driving-licence additional document screen. Of the four views passed in, it
 * keeps only the submit button, as nextButton; the radio group and both texts are not stored. The
 * view model field is filled by the subclass's setVariable.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel;

public abstract class FragmentDrivingLicenceDocumentTypeBinding extends ViewDataBinding {

    public DrivingLicenceDocumentTypeViewModel viewModel;
    public final Button nextButton;

    public FragmentDrivingLicenceDocumentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup AdditionalDocumentSelector, Button submitButton, TextView registerDrivingLicenceAdditionalDocumentContent, TextView registerDrivingLicenceAdditionalDocumentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
            this.nextButton = submitButton;
    }
}
