/*
 * Base class for the car resign-survey layout. It keeps the back and submit buttons and four
 * reason check boxes in public fields and drops the title and content text views. The viewModel
 * field holds the SurveyResignViewModel whose state and actions the Impl subclass binds.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel;

public abstract class FragmentSurveyResignBinding extends ViewDataBinding {


    @NonNull
    public final Button backButton;
    @NonNull
    public final CheckBox changeOfPlansCheckBox;
    @NonNull
    public final CheckBox otherCheckBox;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox carTooDamagedCheckBox;
    @NonNull
    public final CheckBox carTooDirtyCheckBox;
    public SurveyResignViewModel viewModel;

    /**
     * Each check box parameter here is stored in the field of the same name, so arguments must
     * follow this signature's order.
     */
    public FragmentSurveyResignBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button backButton, final CheckBox changeOfPlansCheckBox, final CheckBox otherCheckBox, final Button submitButton, final TextView surveyPreRentalResignContent, final TextView surveyPreRentalResignTitle, final CheckBox carTooDamagedCheckBox, final CheckBox carTooDirtyCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.changeOfPlansCheckBox = changeOfPlansCheckBox;
        this.otherCheckBox = otherCheckBox;
        this.submitButton = submitButton;
        this.carTooDamagedCheckBox = carTooDamagedCheckBox;
        this.carTooDirtyCheckBox = carTooDirtyCheckBox;
    }
}
